package com.bytedance.applog.event;

/** Stand-in for the AppLog SDK's type (not served by any registry): the basic data of an event. */
public class EventBasicData {
}
