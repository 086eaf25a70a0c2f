// Stand-in for MVPArms (com.jess.arms) IRepositoryManager; own code written from the callers.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
