// Stand-in for the Umeng share SDK's SocializeEntity: the share service's record of a share.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
