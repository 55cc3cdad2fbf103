/*
 * Declares an empty public class with no fields or methods.
 */
package com.norretor.echarge;

public class ProjectHelper {
}
