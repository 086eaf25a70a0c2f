package com.lansaza.active.bj.constant;

/**
 * Durations are counted in seconds, for example DAY is 60 * 60 * 24 = 86400.
 */
public interface CacheConstants {

    /** 时间，秒数表示 */
    /** 一秒的时间计数 */
    int SEC = 1;
    /** 一分钟的时间计数 */
    int MIN = SEC * 60;
    /** 一小时的时间计数 */
    int HOUR = MIN * 60;
    /** 一天的时间计数 */
    int DAY = HOUR * 24;
}
