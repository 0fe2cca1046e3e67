/*
 * Strings used as intent actions and extra keys; a sender and its receiver must use the identical
 * value, so changing one breaks the match.
 */
package com.cyrevo.ablum;

public interface IntentKeys
{
	String SEND_MESSAGE_SUCCESS = "wxw_SEND_MESSAGE_SUCCESS";
	String ACTION_COMMUNITY = "wxw_action_community";
	String ACTION_LINLIQUAN = "wxw_action_linliquan";
	String ACTION_LINLIQUAN_TAKEPHOTO = "wxw_action_linliquan_takephoto";
	String NEARBY_TYPE = "wxw_nearby_type";
	String NEARBY_DISTANCE = "wxw_nearby_distace";
	String NEARBY_ORDER = "wxw_nearby_order";
}
