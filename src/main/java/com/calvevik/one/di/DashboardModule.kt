/*
 * Wires the dashboard data chain. The authorization client feeds RefreshTokenInteractor, which,
 * with the HTTP cache and local store, builds HistoricalResultClient; that client's interactor
 * backs DashboardRepository. No provider is scoped, so every injection builds a new instance of
 * each link.
 */
package com.calvevik.one.di

import com.calvevik.android.model.state.ILocalStore
import com.calvevik.one.core.model.interactor.HistoricalResultInteractor
import com.calvevik.one.core.model.interactor.RefreshTokenInteractor
import com.calvevik.one.core.network.client.AuthorizationClient
import com.calvevik.one.core.network.client.HistoricalResultClient
import com.calvevik.one.dashboard.model.repository.DashboardRepository
import dagger.Module
import dagger.Provides
import okhttp3.Cache

@Module
object DashboardModule {

    @Provides
    fun provideDashboardRepository(historicalResultInteractor: HistoricalResultInteractor): DashboardRepository =
        DashboardRepository(historicalResultInteractor)

    /**
     * Cache and ILocalStore must be bound somewhere in the graph for this provider to resolve.
     */
    @Provides
    fun provideHistoricalResultClient(
        cache: Cache,
        store: ILocalStore,
        refreshTokenInteractor: RefreshTokenInteractor
    ): HistoricalResultClient = HistoricalResultClient(cache, store, refreshTokenInteractor)

    @Provides
    fun provideHistoricalResultInteractor(client: HistoricalResultClient): HistoricalResultInteractor =
        HistoricalResultInteractor(client)

    @Provides
    fun provideRefreshTokenInteractor(authClient: AuthorizationClient): RefreshTokenInteractor =
        RefreshTokenInteractor(authClient)
}
