// Stands in for MVPArms' repository manager contract: one Retrofit service and one cache service per interface.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);
}
