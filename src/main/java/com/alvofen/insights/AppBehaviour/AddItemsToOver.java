/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package com.alvofen.insights.AppBehaviour;

public class AddItemsToOver {
}
