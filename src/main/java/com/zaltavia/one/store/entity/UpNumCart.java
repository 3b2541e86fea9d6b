/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.zaltavia.one.store.entity;

public class UpNumCart {
}
