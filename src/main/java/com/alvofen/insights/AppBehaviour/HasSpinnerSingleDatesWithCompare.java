/*
 * A marker interface that extends HasSpinnerSingleDates without adding any methods.
 */
package com.alvofen.insights.AppBehaviour;

public interface HasSpinnerSingleDatesWithCompare extends HasSpinnerSingleDates {
}
