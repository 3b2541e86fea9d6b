/*
 * Empty class: instances carry no data, only their type.
 */
package com.zaltavia.one.store.entity;

public class PayError {
}
