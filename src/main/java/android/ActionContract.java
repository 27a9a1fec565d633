/*
 * Two member-less interfaces: an action contract and its nested callback, both extending
 * BaseContract.
 */
package android;

public interface ActionContract extends BaseContract {

    public interface ActionCallback extends BaseContract {
    }
}
