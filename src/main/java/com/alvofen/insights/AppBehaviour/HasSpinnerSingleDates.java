/*
 * A marker interface that declares no methods for implementers to provide.
 */
package com.alvofen.insights.AppBehaviour;

public interface HasSpinnerSingleDates {
}
