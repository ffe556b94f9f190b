/*
 * Stand-in for Aria 3.x (com.arialyy.aria.core.inf.AbsTarget): base of the committed AbsUploadTarget copy.
 */
package com.arialyy.aria.core.inf;

public abstract class AbsTarget<TARGET, ENTITY, TASK_ENTITY> {
    protected ENTITY mEntity;

    public abstract boolean taskExists();

    public abstract boolean isRunning();
}
