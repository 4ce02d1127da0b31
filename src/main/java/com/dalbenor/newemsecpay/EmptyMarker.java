/*
 * An interface with no members, so a class can implement it without adding any code.
 */
package com.dalbenor.newemsecpay;

public interface EmptyMarker {
}
