/*
 * Declares no members; it serves only as a type to implement.
 */
package com.dalbenor.newemsecpay;

public interface Marker {
}
