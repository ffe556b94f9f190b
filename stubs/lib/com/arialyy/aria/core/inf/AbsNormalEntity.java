/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.inf.AbsNormalEntity): base of task entities (type argument only).
 */
package com.arialyy.aria.core.inf;

public abstract class AbsNormalEntity {
}
