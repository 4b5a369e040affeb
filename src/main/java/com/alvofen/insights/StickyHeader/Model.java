/*
 * Value object for one row of the sticky-header list, compared field by field on title, type and
 * content.
 */
package com.alvofen.insights.StickyHeader;

import java.util.Objects;

/**
 * One row of Ad_Stick: a header (type ItemType.Header) or a post under it. Equal by value, so
 * DiffUtil sees unchanged rows as the same content.
 */
public class Model {
    public String title;
    /**
     * Integer rather than int, so it can be null; equals compares it with Objects.equals, so two
     * nulls match.
     */
    public Integer type;
    private final String content;

    public Model(String title, Integer type, String content) {
        this.title = title;
        this.type = type;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Model)) return false;
        Model model = (Model) o;
        // title and type are public and mutable, and changing them changes equals and hashCode, so
        // a row must not be altered while it sits in a hash-based collection.
        return Objects.equals(title, model.title) && Objects.equals(type, model.type)
                && Objects.equals(content, model.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, type, content);
    }
}
