/*
 * Declares RxCache providers that wrap a network Observable, cache its result separately under
 * each DynamicKey, return it wrapped in a Reply, and let the caller drop the cached entry through
 * the EvictProvider argument.
 */
package com.evvotia.cheftalk.mvp.model.api.cache;

import com.evvotia.cheftalk.resp.ReciptThemeDetail;
import com.evvotia.cheftalk.resp.ShowAdCoverBo;
import com.evvotia.cheftalk.resp.base.RespBody;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Description  rxcache注解类
 */
public interface CommonCache {

    /**
     * A cached ad list is served for two minutes after it is stored, then fetched again.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<RespBody<List<ShowAdCoverBo>>>> getAdlist(Observable<RespBody<List<ShowAdCoverBo>>> ggg, DynamicKey startIndex, EvictProvider d);


    /**
     * Topic details use the same two-minute lifetime.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<RespBody<ReciptThemeDetail>>> getReciptThemeDetail(Observable<RespBody<ReciptThemeDetail>> ggg, DynamicKey startIndex, EvictProvider d);


}
