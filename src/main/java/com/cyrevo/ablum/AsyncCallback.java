/*
 * Callback pair: onSuccess receives the T result, onError receives a message string.
 */
package com.cyrevo.ablum;

public abstract interface AsyncCallback<T>
{
  public abstract void onError(String paramString);

  public abstract void onSuccess(T paramT);
}
