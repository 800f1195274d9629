/*
 * Declares two shared String constants, which are implicitly public static final because they are
 * interface fields.
 */
package com.neo.duan.util.config;

public interface StringConstants
{
	String emptyText = "";
	String blankText = "";
}
