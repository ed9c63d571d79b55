/*
 * Singleton Runnable that subscribes DatabaseResetObserver to AppConfig.addressChangedLiveData
 * with observeForever. The subscription has no lifecycle owner and stays in place until it is
 * removed.
 */
package app.storage;

import java.util.Objects;

/**
 * 注册地址监听数据库重置
 */
public final class AddressObserverRegistrar implements Runnable {

    public static final AddressObserverRegistrar INSTANCE = new AddressObserverRegistrar();

    @Override
    public final void run() {
        Objects.requireNonNull(AppConfig.INSTANCE);
        AppConfig.addressChangedLiveData.observeForever(DatabaseResetObserver.INSTANCE);
    }
}
