/*
 * A Kotlin coroutine job, built on JobSupport, that is attached to a given parent and completed by
 * hand, either normally or with an exception. At construction it walks the parent chain once and
 * stores whether any ancestor reports bb() true; bb() then just returns that stored flag.
 */
package android;

import kotlin.Unit;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.Job;

public class ProducerJob extends JobSupport implements CompletableTask {


    
    public final boolean cancelPropagation;
    
    public ProducerJob( Job parent) {
        super(true);
        // Runs before hasCancellingParent, which starts its walk from this job's uw() state.
        ml(parent);
        this.cancelPropagation = hasCancellingParent();
    }
    
    @Override
    public boolean bb() {
        return cancelPropagation;
    }
    
    @Override
    public boolean hk() {
        return true;
    }
    
    /**
     * 检查父作业链中是否有作业的bb()为true
     */
    public final boolean hasCancellingParent() {
        ParentHandle parentState = uw();
        ChildJobNode childNode = null;
        if (parentState instanceof ChildJobNode) {
            childNode = (ChildJobNode) parentState;
        }
        JobSupport current;
        // A state that is not a ChildJobNode, or a node with no job, ends the walk with false.
        if (childNode != null && (current = childNode.getJob()) != null) {
            while (true) {
                if (current.bb()) {
                    return true;
                }
                ParentHandle nextState = current.uw();
                ChildJobNode nextNode = null;
                if (nextState instanceof ChildJobNode) {
                    nextNode = (ChildJobNode) nextState;
                }
                if (nextNode == null) {
                    break;
                }
                JobSupport next = nextNode.getJob();
                if (next == null) {
                    break;
                }
                current = next;
            }
            return false;
        }
        return false;
    }
    
    /**
     * 正常完成
     */
    @Override
    public boolean complete() {
        // Passes Unit to vr and returns vr's answer.
        return vr(Unit.INSTANCE);
    }
    
    /**
     * 异常完成
     */
    @Override
    public boolean completeExceptionally(Throwable exception) {
        // Wraps the throwable in ExceptionalCompletion before handing it to vr, unlike complete,
        // which passes Unit.
        return vr(new ExceptionalCompletion(exception, false, 2, null));
    }
}
