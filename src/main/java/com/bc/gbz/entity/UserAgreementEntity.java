/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.bc.gbz.entity;

public class UserAgreementEntity {
}
