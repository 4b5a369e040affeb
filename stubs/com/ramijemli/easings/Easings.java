// Stand-in for the easings library (not served): the curves the app names.
package com.ramijemli.easings;

public enum Easings {
    QUAD_IN,
    QUAD_OUT
}
