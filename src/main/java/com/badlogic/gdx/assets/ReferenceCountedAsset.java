package com.badlogic.gdx.assets;

/**
 * Contract for an asset that carries its own reference count.
 */
public interface ReferenceCountedAsset {
    /** @return the current reference count of this asset **/
    public int getRefCount ();

    /** Increases the reference count of this asset by 1 **/
    public void incRefCount ();

    /** Sets the reference count to the given value **/
    public void setRefCount (int refCount);
}
