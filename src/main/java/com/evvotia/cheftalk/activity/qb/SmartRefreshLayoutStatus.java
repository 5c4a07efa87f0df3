/*
 * Three int status codes, plus an IntDef annotation that lets lint restrict an annotated int to 0,
 * 1 or 2.
 */
package com.evvotia.cheftalk.activity.qb;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is dropped at compile time and serves only static checks.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {SmartRefreshLayoutStatus.NOTHING, SmartRefreshLayoutStatus.COMPLETE, SmartRefreshLayoutStatus.NO_MORE})
public @interface SmartRefreshLayoutStatus {

    int NOTHING = 0;

    int COMPLETE = 1;

    int NO_MORE = 2;

}
