/*
 * Empty final class with no fields, constructors or methods.
 */
package com.tencent.turingfd.sdk.tianyu;

public final class OooO00o_2
{
}
