// Stand-in for the Umeng share SDK's UMediaObject: anything that can be shared (image or platform content).
package com.umeng.socialize.media;

public abstract class UMediaObject {
}
