/*
 * Abstract type holding one public, mutable static reference to an instance of itself.
 */
package jp.selmelor.h.holder;

public abstract class InstanceHolder {

    public static InstanceHolder instance;
}
