/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.quanonix.jdq.entity;

public class GetMoneyEntity {
}
