/*
 * Builds the app's object graph as a chain of nested components: an application component holding
 * thirteen lazily created, cached shared objects, then a retained component made from a
 * SavedStateHandleHolder, an activity-level component made from an Activity, a fragment component
 * made from a Fragment, and a view-model component made from a SavedStateHandle and a
 * ViewModelLifecycle. Each lower component comes from a builder handed out by the one above it and
 * keeps references to its parents, so callers must build them top-down. The only shared state is
 * the application component's SingleCheck providers. Every Retrofit, API, repository, mapper and
 * view model is obtained again on each request rather than held in a field. Field injection sets
 * values on the app object, two activities and two fragments, while view models are reached
 * through string-keyed provider maps.
 */
package ca.zalvorio.makeshift.core;


import settings.SettingsFragment;
import settings.ComponentFieldInjector;

import di.modules.SessionManagerProvider;
import di.modules.SharedPreferencesProvider;


import components.ActivityComponentBase;
import components.AppComponentBase;
import components.FragmentComponentBase;
import components.MainActivityFieldSetters;
import components.RetainedComponentBase;
import components.ViewModelComponentBase;

import dashboarddi.AnnouncementApiProvider;
import dashboarddi.AnnouncementResponseMapperProvider;
import dashboarddi.MiviNixApiProvider;
import dashboarddi.MiviNixResponseMapperProvider;
import dashboarddi.DashboardUseCasesProvider;
import dashboarddi.DepartmentApiProvider;
import dashboarddi.ExchangeApiProvider;
import dashboarddi.ExchangeResponseMapperProvider;
import dashboarddi.NotificationApiProvider;
import dashboarddi.NotificationResponseMapperProvider;
import dashboarddi.ShiftApiProvider;
import dashboarddi.ShiftResponseMapperProvider;
import dashboarddi.WeeklySummaryApiProvider;
import dashboarddi.WeeklySummaryResponseMapperProvider;

import scheduleui.DayViewModel;
import scheduleui.DayViewModelClassKey;
import scheduleui.DayViewModelKey;
import scheduleui.DayViewModelKeyModule;
import schedule.ui.ListViewModel;
import scheduleui.ListViewModelClassKey;
import scheduleui.ListViewModelKey;
import scheduleui.ListViewModelKeyModule;
import scheduleui.PeopleViewModelClassKey;
import scheduleui.PeopleViewModelKey;
import scheduleui.PeopleViewModelKeyModule;
import schedule.ui.ScheduleViewModel;
import scheduleui.ScheduleViewModelClassKey;
import scheduleui.ScheduleViewModelKey;
import scheduleui.ScheduleViewModelKeyModule;

import app.mapper.AnnouncementMapper;
import app.mapper.ExchangeDetailMapper;
import app.mapper.NotificationItemMapper;
import app.mapper.NotificationMapper;
import app.mapper.ShiftDetailMapper;
import app.mapper.WeeklySummaryItemMapper;
import app.mapper.WeeklySummaryMapper;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.MapBuilder;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;






import api.AuthInterceptor;
import errors.ErrorHandler;

import app.chatbot.ChatBotMessageFactory;
import app.chatbot.ResourceHelper;

import app.chatbot3.NotificationScheduler;

import session.SessionManager;

import auth.AuthGate;
import auth.AuthSessionManager;

import notifications.ui.NotificationIntentHandler;


import app.chat.ChatRepository;

import appdi.AuthGateProvider;
import appdi.AuthSessionManagerProvider;
import appdi.DebugInfoBuilderProvider;
import appdi.NavigationHelperProvider;
import appdi.NotificationIntentHandlerProvider;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.schedule.repository.PeopleWorkingRepository;

import app.dashboard.AnnouncementUseCase;
import app.dashboard.MiviNixUseCase;
import app.dashboard.ExchangeLoader;
import app.dashboard.NotificationListUseCase;
import app.dashboard.ShiftLoader;
import app.dashboard.UpcomingShiftsUseCase;
import app.dashboard.WeeklySummaryUseCase;

import app.mivinix.MiviNixPager;
import app.mivinix.ExchangeListUseCase;
import app.mivinix.GetZenvaVanCountsUseCase;
import app.mivinix.GetExchangesCountsUseCase;
import app.mivinix.GetMyShiftsCountsUseCase;
import app.mivinix.PeopleWorkingCards;
import app.mivinix.QualeMexLoader;

import app.dashboard.repository.AnnouncementRepository;
import app.dashboard.repository.NotificationRepository;

import app.schedule.mapper.ExchangeCardMapper;
import app.schedule.mapper.MyQualeMexMapper;
import app.schedule.mapper.PeopleWorkingCardMapper;



import zenvavan.MiviNixRepliesRepository;

import biometric.BiometricPromptManager;

import baseactivity.ActivityFieldSetters;

import app.login.injection.LoginActivityFieldSetters;

import app.core.ErrorMessageMapper;
import app.core.ScreenTracker;

import app.roster.util.DebugInfoBuilder;

import dashboard.DashboardFragment;
import dashboard.DashboardInjectors;
import dashboard.DashboardViewModel;
import dashboard.DashboardViewModelClassKey;
import dashboard.DashboardViewModelKey;
import dashboard.DashboardViewModelKeyModule;

import logs.LogViewModel;
import logs.LogViewModelClassKey;
import logs.LogViewModelKey;
import logs.LogViewModelKeyModule;

import chatbot.viewmodel.ChatBotViewModel;
import chatui.ChatBotViewModelClassKey;
import chatui.ChatBotViewModelKey;
import chatui.ChatBotViewModelKeyModule;

import app.dialog.DialogViewModel;
import dialog.DialogViewModelClassKey;
import dialog.DialogViewModelKey;
import dialog.DialogViewModelKeyModule;

import shifts.ShiftFragment;

import dialog.fragment.AlertDialogFragment;

import settings.ChatbotFragment;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import android.app.Activity;
import android.content.SharedPreferences;

import ca.zalvorio.makeshift.authentication.LoginActivity;
import ca.zalvorio.makeshift.schedule.activity.PeopleWorkingActivity;
import ca.zalvorio.makeshift.timeclock.alriren.ui.AgreementActivity;

import okhttp3.OkHttpClient;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Entry point of the graph: only the static builder() is reachable from outside, and every
 * implementation type below is a private nested class reached through the builders.
 */
public abstract class AppComponent {

    /**
     * Each call returns a fresh, empty Builder, so setAppModule must be called on that same
     * instance before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until setAppModule runs. build() refuses to continue while it is null.
         */
        private ApplicationContextModule appModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException for a null module, so once this
         * returns the field is non-null. A second call replaces the first module.
         */
        public Builder setAppModule(ApplicationContextModule module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException if setAppModule was never
         * called. Each successful build makes a separate AppComponentImpl with its own thirteen
         * cached providers, so two builds give two graphs that share no instances.
         */
        public AppComponentBase build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            return new AppComponentImpl(appModule);
        }
    }

    /**
     * Root component: owns the application-wide cached providers, and every nested component
     * reaches shared objects through a reference back to this instance.
     */
    private static final class AppComponentImpl extends AppComponentBase {
        /**
         * Each of these thirteen fields wraps a SwitchingProvider in SingleCheck. The first get()
         * builds the object and later calls return that cached value. Nested components read these
         * fields directly.
         */
        private Provider notificationSchedulerProvider;
        private Provider sessionManagerProvider;
        private Provider authSessionManagerProvider;
        private Provider authGateProvider;
        private Provider notificationIntentHandlerProvider;
        private Provider errorMessageMapperProvider;
        private Provider debugInfoBuilderProvider;
        private Provider screenTrackerProvider;
        private Provider okHttpClientProvider;
        private Provider authInterceptorProvider;
        private Provider errorHandlerProvider;
        private Provider sharedPreferencesProvider;
        private Provider chatRepositoryProvider;
        /**
         * A field initializer, so it is already set when the constructor body calls initialize().
         * That lets the SwitchingProviders it creates receive a non-null component reference.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Source of the application Context. Every context-taking binding in this file passes this
         * module to ApplicationContextModule_ProvideContextFactory.provideContext.
         */
        private final ApplicationContextModule appModule;

        /**
         * appModule is assigned before initialize() runs. The providers read it only when get() is
         * first called, so no object is created during construction.
         */
        private AppComponentImpl(ApplicationContextModule appModuleParam) {
            this.appModule = appModuleParam;
            initialize(appModuleParam);
        }

        /**
         * One of seven API accessors on dashboardRetrofit(). The others are miviNixApi,
         * departmentApi, exchangeApi, notificationApi, shiftApi and weeklySummaryApi. Each call
         * builds its whole Retrofit chain again.
         */
        private api.AnnouncementApi announcementApi() {
            return AnnouncementApiProvider.provide(dashboardRetrofit());
        }

        /**
         * Called only from SwitchingProvider case 12. Because that case sits behind SingleCheck,
         * the chat Retrofit chain is normally built once per graph, when the ChatRepository is
         * first requested.
         */
        private api.ChatBotApi chatApi() {
            return app.di.ApiServiceProvider.provideApiService(chatRetrofit());
        }

        /**
         * One of eight accessors on scheduleRetrofit(). The others are zenvaVanCountsApi,
         * exchangesApi, exchangesCountsApi, peopleWorkingApi, departmentsApi, myShiftsApi and
         * myShiftsCountsApi.
         */
        private app.schedule.api.ZenvaVanApi zenvaVanApi() {
            return app.di2.ZenvaVanApiProvider.provide(scheduleRetrofit());
        }

        private api.AvailableShiftApi miviNixApi() {
            return MiviNixApiProvider.provide(dashboardRetrofit());
        }

        /**
         * The only accessor built on coreRetrofit(). It feeds MiviNixRepliesRepository in the
         * view-model component.
         */
        private api.ApiService miviNixRepliesApi() {
            return di.modules.ApiServiceProvider.get(coreRetrofit());
        }

        private app.schedule.api.ZenvaVanCountsApi zenvaVanCountsApi() {
            return app.di2.ZenvaVanCountsApiProvider.provide(scheduleRetrofit());
        }

        /**
         * Creates a new factory and a new ResourceHelper on every call. chatUseCase() and
         * chatMessageUseCase() therefore each get their own factory.
         */
        private ChatBotMessageFactory chatBotMessageFactory() {
            return new ChatBotMessageFactory(resourceHelper());
        }

        private api.DepartmentApi departmentApi() {
            return DepartmentApiProvider.provide(dashboardRetrofit());
        }

        private app.schedule.api.ExchangesApi exchangesApi() {
            return app.di2.ExchangesApiProvider.provide(scheduleRetrofit());
        }

        private app.api.ExchangeApi exchangeApi() {
            return ExchangeApiProvider.provide(dashboardRetrofit());
        }

        private app.schedule.api.ExchangeCountsApi exchangesCountsApi() {
            return app.di2.ExchangesCountApiProvider.provide(scheduleRetrofit());
        }

        /**
         * The ids 0 through 12 must match the cases in SwitchingProvider.get(). Assignment order
         * does not matter here, because a SwitchingProvider reads its sibling provider fields only
         * when get() runs, which happens after all thirteen are set. SingleCheck caches without
         * locking. Concurrent first calls may each run the delegate, but later calls return one
         * value.
         */
        private void initialize(final ApplicationContextModule appModuleParam) {
            this.notificationSchedulerProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 0));
            this.sessionManagerProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 1));
            this.authSessionManagerProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 2));
            this.authGateProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 3));
            this.notificationIntentHandlerProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 4));
            this.errorMessageMapperProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 5));
            this.debugInfoBuilderProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 6));
            this.screenTrackerProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 7));
            this.okHttpClientProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 8));
            this.authInterceptorProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 9));
            this.errorHandlerProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 10));
            this.sharedPreferencesProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 11));
            this.chatRepositoryProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 12));
        }

        /**
         * The first get() on each provider creates that object. Injecting the app therefore
         * creates ids 0, 1 and 2 in that order. Id 3 then reuses the cached id 2 value, and id 4
         * reuses the cached id 1 value. The app, AuthGate and NotificationIntentHandler thus hold
         * the same AuthSessionManager and SessionManager instances.
         */
        private MakeShiftApp injectMakeShiftApp(MakeShiftApp instance) {
            MakeShiftAppInjector.injectUserSession(instance, (NotificationScheduler) notificationSchedulerProvider.get());
            MakeShiftAppInjector.injectAppConfig(instance, (SessionManager) sessionManagerProvider.get());
            MakeShiftAppInjector.injectBackgroundWork(instance, (AuthSessionManager) authSessionManagerProvider.get());
            MakeShiftAppInjector.injectAuthGate(instance, (AuthGate) authGateProvider.get());
            MakeShiftAppInjector.injectDeepLinkHandler(instance, (NotificationIntentHandler) notificationIntentHandlerProvider.get());
            return instance;
        }

        /**
         * All four client builders take the same three cached objects: the base client (id 8), the
         * AuthInterceptor (id 9) and the SessionManager (id 1). They differ only in which provider
         * class combines them.
         */
        private OkHttpClient scheduleOkHttpClient() {
            return app.di2.HttpClientProvider.provide((OkHttpClient) okHttpClientProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (SessionManager) sessionManagerProvider.get());
        }

        /**
         * Calls the same di.modules.HttpClientProvider.get with the same arguments as
         * dashboardOkHttpClient(). The result is not stored, so each call runs that provider
         * again.
         */
        private OkHttpClient coreOkHttpClient() {
            return di.modules.HttpClientProvider.get((OkHttpClient) okHttpClientProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (SessionManager) sessionManagerProvider.get());
        }

        /**
         * Feeds chatRetrofit() only. Through SwitchingProvider case 12, it normally runs once per
         * graph.
         */
        private OkHttpClient chatOkHttpClient() {
            return app.di.OkHttpClientProvider.provideOkHttpClient((OkHttpClient) okHttpClientProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (SessionManager) sessionManagerProvider.get());
        }

        private OkHttpClient dashboardOkHttpClient() {
            return di.modules.HttpClientProvider.get((OkHttpClient) okHttpClientProvider.get(), (AuthInterceptor) authInterceptorProvider.get(), (SessionManager) sessionManagerProvider.get());
        }

        /**
         * Not cached either: every API accessor that calls this builds a new client and retrofit2.Retrofit.
         * Two repositories made in one graph therefore do not share a retrofit2.Retrofit instance.
         */
        private retrofit2.Retrofit scheduleRetrofit() {
            return app.di2.RetrofitProvider.provide(scheduleOkHttpClient(), (SessionManager) sessionManagerProvider.get());
        }

        /**
         * Uses the same di.modules.RetrofitProvider.get as dashboardRetrofit(). The two differ
         * only in which client method supplies the OkHttpClient.
         */
        private retrofit2.Retrofit coreRetrofit() {
            return di.modules.RetrofitProvider.get(coreOkHttpClient(), (SessionManager) sessionManagerProvider.get());
        }

        /**
         * Paired with the cached SessionManager in the same way as the other three Retrofit
         * builders.
         */
        private retrofit2.Retrofit chatRetrofit() {
            return app.di.RetrofitProvider.provideRetrofit(chatOkHttpClient(), (SessionManager) sessionManagerProvider.get());
        }

        private retrofit2.Retrofit dashboardRetrofit() {
            return di.modules.RetrofitProvider.get(dashboardOkHttpClient(), (SessionManager) sessionManagerProvider.get());
        }

        /**
         * Built on dashboardRetrofit(), so each notificationRepository() call in the view-model
         * component gets its own API and Retrofit chain.
         */
        private app.api.NotificationApi notificationApi() {
            return NotificationApiProvider.provide(dashboardRetrofit());
        }

        private app.schedule.api.ShiftsPeopleWorkingApi peopleWorkingApi() {
            return app.di2.PeopleWorkingApiProvider.provide(scheduleRetrofit());
        }

        /**
         * Wraps the application Context taken from appModule, not an activity context. A new
         * helper is created on each call.
         */
        private ResourceHelper resourceHelper() {
            return new ResourceHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }

        private app.schedule.api.DepartmentsApi departmentsApi() {
            return app.di2.ShiftsApiProvider.provide(scheduleRetrofit());
        }

        /**
         * Each call creates new message mappers and a new message factory. The ChatRepository is
         * the cached id 12 instance.
         */
        private app.chatbot2.ChatBot chatUseCase() {
            return app.di.ChatBotProvider.provideChatBot((ChatRepository) chatRepositoryProvider.get(), new app.mapper.MessageReceivedMapper(), new app.mapper.MessageErrorMapper(), chatBotMessageFactory());
        }

        private app.schedule.api.ShiftApi myShiftsApi() {
            return app.di2.ShiftApiProvider.provide(scheduleRetrofit());
        }

        private app.api.ShiftApi shiftApi() {
            return ShiftApiProvider.provide(dashboardRetrofit());
        }

        private app.schedule.api.ShiftsCountsApi myShiftsCountsApi() {
            return app.di2.ShiftsCountsApiProvider.provide(scheduleRetrofit());
        }

        /**
         * Uses the same cached ChatRepository as chatUseCase() and the cached
         * NotificationScheduler (id 0). The two chat collaborators handed to ChatBotViewModel
         * therefore share one repository.
         */
        private app.chatbot2.ChatBotInteractor chatMessageUseCase() {
            return app.di.SessionChatBotProvider.provideSessionChatBot((ChatRepository) chatRepositoryProvider.get(), new app.mapper.MessageReceivedMapper(), new app.mapper.MessageErrorMapper(), (NotificationScheduler) notificationSchedulerProvider.get(), chatBotMessageFactory());
        }

        private remote.WeeklySummaryApi weeklySummaryApi() {
            return WeeklySummaryApiProvider.provide(dashboardRetrofit());
        }

        /**
         * The app object's only injection route. Each call re-runs the five setters with the same
         * cached instances.
         */
        @Override
        public void inject(MakeShiftApp makeShiftApp) {
            injectMakeShiftApp(makeShiftApp);
        }

        /**
         * Returns an immutable empty set from Collections.emptySet().
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        /**
         * Each call returns a new builder tied to this component. savedStateHandleHolder must be
         * set on it before build().
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new RetainedSubcomponentBuilder(appComponentImpl);
        }

        /**
         * One class serves all thirteen application bindings, and the id chosen in initialize()
         * selects the binding. It is never used bare, only inside SingleCheck, which supplies the
         * caching.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentParam, int id) {
                this.appComponentImpl = appComponentParam;
                this.id = id;
            }

            // Creates the application-wide binding registered under this id.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // Case 0: the NotificationScheduler. It is also handed to the app object
                        // under injectUserSession and to ChatBotViewModel, and both receive this
                        // one cached instance.
                        return new NotificationScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 1:
                        // Case 1: the SessionManager, which most other bindings in this file
                        // depend on. Cases 4, 6, 9 and every HTTP chain read it through the cached
                        // provider rather than calling this case again.
                        return SessionManagerProvider.get(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 2:
                        return AuthSessionManagerProvider.get(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 3:
                        // Goes through the cached authSessionManagerProvider rather than calling
                        // case 2 directly. This keeps the AuthGate on the same AuthSessionManager
                        // instance that was injected elsewhere.
                        return AuthGateProvider.provide((AuthSessionManager) appComponentImpl.authSessionManagerProvider.get());
                    case 4:
                        return NotificationIntentHandlerProvider.provide((SessionManager) appComponentImpl.sessionManagerProvider.get());
                    case 5:
                        return di.modules.CacheStoreProvider.get(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 6:
                        // Pulls two cached managers plus the application Context. The result is
                        // set on LoginActivity through setDebugInfoBuilder.
                        return DebugInfoBuilderProvider.provide((AuthSessionManager) appComponentImpl.authSessionManagerProvider.get(), (SessionManager) appComponentImpl.sessionManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 7:
                        return di.modules.DataStoreProvider.get(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 8:
                        // Takes no arguments. This single cached client is the base for all four
                        // HTTP chains built by the *OkHttpClient() methods.
                        return di.modules.OkHttpClientProvider.get();
                    case 9:
                        // The interceptor holds the cached SessionManager. Since id 9 is cached,
                        // every HTTP chain shares this one interceptor instance.
                        return new AuthInterceptor((SessionManager) appComponentImpl.sessionManagerProvider.get());
                    case 10:
                        // Case 10 is returned as the ErrorHandler. Every repository in the
                        // view-model component receives this one cached object.
                        return di.modules.AuthStorageProvider.get(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 11:
                        // Case 11 is the SharedPreferences passed to
                        // ToggleMiviNixRequestedStateUseCase.
                        return SharedPreferencesProvider.get(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 12:
                        // ChatRepository is built once, but the api.ChatBotApi under it comes from a
                        // fresh retrofit2.Retrofit and OkHttpClient chain, made by chatApi() at the moment
                        // this case first runs.
                        return new ChatRepository(appComponentImpl.chatApi(), appComponentImpl.resourceHelper());
                    default:
                        // Reached only if an id passed to this class has no case here. The ids 0
                        // through 12 used in initialize() all have one.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds one SingleCheck provider for the retained lifecycle. It passes itself and the root
     * component to every activity-level builder it hands out.
     */
    private static final class RetainedSubcomponentImpl extends RetainedComponentBase {
        private Provider singletonComponentProvider;
        private final RetainedSubcomponentImpl retainedSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private RetainedSubcomponentImpl(AppComponentImpl appComponentParam, SavedStateHandleHolder activityRetainedModuleParam) {
            this.appComponentImpl = appComponentParam;
            initialize(activityRetainedModuleParam);
        }

        private void initialize(final SavedStateHandleHolder activityRetainedModuleParam) {
            // The SingleCheck wrapper makes getActivityRetainedLifecycle return the same object on
            // every call for this retained component.
            this.singletonComponentProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, retainedSubcomponentImpl, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast depends on ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() returning a
            // SingletonComponent, since that is the only value this provider yields.
            return (ActivityRetainedLifecycle) this.singletonComponentProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder on each call. Every activity-level component built from it shares this
            // retained component and the root component.
            return new SingletonComponentBuilder(appComponentImpl, retainedSubcomponentImpl);
        }

        /**
         * Has a single binding, id 0, which the constructor of the enclosing class creates.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final RetainedSubcomponentImpl retainedSubcomponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentParam, RetainedSubcomponentImpl retainedSubcomponentImplParam, int id) {
                this.appComponentImpl = appComponentParam;
                this.retainedSubcomponentImpl = retainedSubcomponentImplParam;
                this.id = id;
            }

            @Override
            public Object get() {
                // Any id other than 0 fails at once with an AssertionError rather than returning
                // null.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Builds view models. Each instance is tied to the one SavedStateHandle and ViewModelLifecycle
     * it was built with, and reaches shared objects through the root component.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        /**
         * These nine providers are plain SwitchingProviders without SingleCheck. Each get() builds
         * a new view model and a new tree of repositories, APIs and Retrofit chains beneath it.
         */
        private Provider logViewModelProvider;
        private Provider scheduleViewModelProvider;
        private Provider chatBotViewModelProvider;
        private Provider dashboardViewModelProvider;
        private Provider listViewModelProvider;
        private Provider dialogViewModelProvider;
        private Provider peopleViewModelProvider;
        private Provider dayViewModelProvider;
        private Provider breakViewModelProvider;
        private final ViewModelComponentImpl viewModelComponentImpl = this;
        private final AppComponentImpl appComponent;
        private final RetainedSubcomponentImpl retainedSubcomponent;
        /**
         * Read only by case 2, which hands it to ChatBotViewModel. No other view model here
         * receives the SavedStateHandle.
         */
        private final SavedStateHandle storeOwnerInstance;

        private ViewModelComponentImpl(AppComponentImpl appComponentParam, RetainedSubcomponentImpl retainedSubcomponentImplParam, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelModuleParam) {
            this.appComponent = appComponentParam;
            this.retainedSubcomponent = retainedSubcomponentImplParam;
            this.storeOwnerInstance = savedStateHandleParam;
            initialize(savedStateHandleParam, viewModelModuleParam);
        }

        /**
         * Each mapper that takes a ResourceHelper and the SessionManager gets a new helper on each
         * call but the same cached SessionManager.
         */
        private ExchangeDetailMapper exchangeDetailMapper() {
            return new ExchangeDetailMapper(resourceHelper(), (SessionManager) appComponent.sessionManagerProvider.get());
        }

        /**
         * Each counts repository pairs a new API chain with a cache object from an app.di2
         * provider and the cached ErrorHandler.
         */
        private app.schedule.repository.ExchangesCountRepository exchangesCountsRepository() {
            return new app.schedule.repository.ExchangesCountRepository(appComponent.exchangesCountsApi(), app.di2.ExchangesCountCacheProvider.provide(), (ErrorHandler) appComponent.errorHandlerProvider.get());
        }

        private AnnouncementUseCase announcementUseCase() {
            return new AnnouncementUseCase(announcementRepository(), announcementDisplayMapper());
        }

        private GetZenvaVanCountsUseCase getZenvaVanCountsUseCase() {
            return new GetZenvaVanCountsUseCase(zenvaVanCountsRepository());
        }

        /**
         * Built on the schedule-side repositories. The counterpart miviNixUseCase() uses the
         * dashboard-side ones, yet both take the same MiviNixRepliesRepository type on the core
         * Retrofit chain.
         */
        private MiviNixPager miviNixPager() {
            return new MiviNixPager(zenvaVanRepository(), sessionCache(), departmentsRepository(), miviNixRepliesRepository(), (SessionManager) appComponent.sessionManagerProvider.get());
        }

        private MiviNixUseCase miviNixUseCase() {
            return new MiviNixUseCase(miviNixRepository(), sessionCache(), departmentRepository(), miviNixRepliesRepository(), (SessionManager) appComponent.sessionManagerProvider.get());
        }

        /**
         * shiftLoader() and upcomingShiftsUseCase() each call shiftRepository() and
         * departmentRepository(). They never share a repository instance.
         */
        private ShiftLoader shiftLoader() {
            return new ShiftLoader(shiftRepository(), shiftDetailMapper(), departmentRepository());
        }

        private GetExchangesCountsUseCase getExchangesCountsUseCase() {
            return new GetExchangesCountsUseCase(exchangesCountsRepository());
        }

        private ExchangeListUseCase exchangeListUseCase() {
            return new ExchangeListUseCase(exchangesRepository(), exchangeCardMapper(), departmentsRepository());
        }

        private ExchangeLoader exchangeLoader() {
            return new ExchangeLoader(exchangeRepository(), exchangeDetailMapper(), departmentRepository());
        }

        private GetMyShiftsCountsUseCase getMyShiftsCountsUseCase() {
            return new GetMyShiftsCountsUseCase(myShiftsCountsRepository());
        }

        /**
         * Like exchangeListUseCase() and peopleWorkingCards(), this calls departmentsRepository()
         * on its own, so each gets a separate DepartmentRepository.
         */
        private QualeMexLoader qualeMexLoader() {
            return new QualeMexLoader(myShiftsRepository(), myQualeMexMapper(), departmentsRepository());
        }

        private NotificationListUseCase notificationListUseCase() {
            return new NotificationListUseCase(notificationRepository(), new NotificationItemMapper());
        }

        private PeopleWorkingCards peopleWorkingCards() {
            return new PeopleWorkingCards(peopleWorkingRepository(), peopleWorkingCardMapper(), departmentsRepository());
        }

        private UpcomingShiftsUseCase upcomingShiftsUseCase() {
            return new UpcomingShiftsUseCase(shiftRepository(), upcomingShiftMapper(), departmentRepository());
        }

        private WeeklySummaryUseCase weeklySummaryUseCase() {
            return new WeeklySummaryUseCase(weeklySummaryRepository(), new WeeklySummaryItemMapper());
        }

        /**
         * The ids 0 through 8 must match the cases in SwitchingProvider.get(), and each field must
         * be put in getHiltViewModelMap under the key of the view model that its id builds.
         */
        private void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelModule) {
            this.logViewModelProvider = new SwitchingProvider(appComponent, retainedSubcomponent, viewModelComponentImpl, 0);
            this.scheduleViewModelProvider = new SwitchingProvider(appComponent, retainedSubcomponent, viewModelComponentImpl, 1);
            this.chatBotViewModelProvider = new SwitchingProvider(appComponent, retainedSubcomponent, viewModelComponentImpl, 2);
            this.dashboardViewModelProvider = new SwitchingProvider(appComponent, retainedSubcomponent, viewModelComponentImpl, 3);
            this.listViewModelProvider = new SwitchingProvider(appComponent, retainedSubcomponent, viewModelComponentImpl, 4);
            this.dialogViewModelProvider = new SwitchingProvider(appComponent, retainedSubcomponent, viewModelComponentImpl, 5);
            this.peopleViewModelProvider = new SwitchingProvider(appComponent, retainedSubcomponent, viewModelComponentImpl, 6);
            this.dayViewModelProvider = new SwitchingProvider(appComponent, retainedSubcomponent, viewModelComponentImpl, 7);
            this.breakViewModelProvider = new SwitchingProvider(appComponent, retainedSubcomponent, viewModelComponentImpl, 8);
        }

        private MyQualeMexMapper myQualeMexMapper() {
            return new MyQualeMexMapper(resourceHelper(), (SessionManager) appComponent.sessionManagerProvider.get());
        }

        /**
         * Combines a new notification API chain, the cached ErrorHandler, a new NotificationMapper
         * and a response mapper from NotificationResponseMapperProvider.
         */
        private NotificationRepository notificationRepository() {
            return new NotificationRepository(appComponent.notificationApi(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new NotificationMapper(), NotificationResponseMapperProvider.provide());
        }

        private PeopleWorkingCardMapper peopleWorkingCardMapper() {
            return new PeopleWorkingCardMapper(resourceHelper(), (SessionManager) appComponent.sessionManagerProvider.get());
        }

        private PeopleWorkingRepository peopleWorkingRepository() {
            return new PeopleWorkingRepository(appComponent.peopleWorkingApi(), app.di2.PeopleWorkingCacheProvider.provide(), new app.schedule.mapper.ShiftMapper(), (ErrorHandler) appComponent.errorHandlerProvider.get());
        }

        /**
         * Same construction as AppComponentImpl.resourceHelper(), reading appModule through the
         * root component. Each call returns a new helper.
         */
        private ResourceHelper resourceHelper() {
            return new ResourceHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
        }

        /**
         * The schedule-side repository built on departmentsApi(). departmentRepository() builds
         * the dashboard-side one on departmentApi(). Both take their cache from
         * app.di2.UserCacheProvider.provide().
         */
        private app.schedule.repository.DepartmentRepository departmentsRepository() {
            return new app.schedule.repository.DepartmentRepository(appComponent.departmentsApi(), app.di2.UserCacheProvider.provide(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new app.schedule.mapper.DepartmentMapper());
        }

        /**
         * Shares the ShiftRepository class name with shiftRepository() below but comes from a
         * different package. This one uses the schedule API, a cache and
         * app.schedule.mapper.ShiftMapper.
         */
        private app.schedule.repository.ShiftRepository myShiftsRepository() {
            return new app.schedule.repository.ShiftRepository(appComponent.myShiftsApi(), app.di2.ShiftsCacheProvider.provide(), new app.schedule.mapper.ShiftMapper(), (ErrorHandler) appComponent.errorHandlerProvider.get());
        }

        private app.dashboard.repository.ShiftRepository shiftRepository() {
            return new app.dashboard.repository.ShiftRepository(appComponent.shiftApi(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new app.mapper.ShiftMapper(), ShiftResponseMapperProvider.provide());
        }

        private app.schedule.repository.ShiftsCountRepository myShiftsCountsRepository() {
            return new app.schedule.repository.ShiftsCountRepository(appComponent.myShiftsCountsApi(), app.di2.ShiftsCountCacheProvider.provide(), (ErrorHandler) appComponent.errorHandlerProvider.get());
        }

        /**
         * Combines the cached SessionManager and SharedPreferences with a new
         * MiviNixRepliesRepository. A view model that also builds miviNixPager() or
         * miviNixUseCase() therefore holds two replies repositories.
         */
        private app.schedule.ToggleMiviNixRequestedStateUseCase toggleMiviNixRequestedStateUseCase() {
            return new app.schedule.ToggleMiviNixRequestedStateUseCase((SessionManager) appComponent.sessionManagerProvider.get(), miviNixRepliesRepository(), (SharedPreferences) appComponent.sharedPreferencesProvider.get());
        }

        private app.mapper.ShiftDetailMapper upcomingShiftMapper() {
            return new app.mapper.ShiftDetailMapper(resourceHelper(), (SessionManager) appComponent.sessionManagerProvider.get());
        }

        private app.dashboard.repository.WeeklySummaryRepository weeklySummaryRepository() {
            return new app.dashboard.repository.WeeklySummaryRepository(appComponent.weeklySummaryApi(), new WeeklySummaryMapper(), (ErrorHandler) appComponent.errorHandlerProvider.get(), WeeklySummaryResponseMapperProvider.provide());
        }

        private AnnouncementRepository announcementRepository() {
            return new AnnouncementRepository(appComponent.announcementApi(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new AnnouncementMapper(), AnnouncementResponseMapperProvider.provide());
        }

        private app.mapper.ExchangeDisplayMapper announcementDisplayMapper() {
            return new app.mapper.ExchangeDisplayMapper((SessionManager) appComponent.sessionManagerProvider.get());
        }

        private app.qualemex.MiviNixCardMapper sessionCache() {
            return new app.qualemex.MiviNixCardMapper(resourceHelper(), (SessionManager) appComponent.sessionManagerProvider.get());
        }

        /**
         * Each call builds a new replies API chain on coreRetrofit() and adds the policy returned
         * by di.modules.PolicyProvider.get().
         */
        private MiviNixRepliesRepository miviNixRepliesRepository() {
            return new MiviNixRepliesRepository(appComponent.miviNixRepliesApi(), (ErrorHandler) appComponent.errorHandlerProvider.get(), di.modules.PolicyProvider.get());
        }

        private app.schedule.repository.MiviNixRepository zenvaVanRepository() {
            return new app.schedule.repository.MiviNixRepository(appComponent.zenvaVanApi(), app.di2.ZenvaVanCacheProvider.provide(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new app.schedule.mapper.MiviNixMapper());
        }

        private app.dashboard.repository.MiviNixRepository miviNixRepository() {
            return new app.dashboard.repository.MiviNixRepository(appComponent.miviNixApi(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new app.mapper.MiviNixMapper(), MiviNixResponseMapperProvider.provide());
        }

        private app.schedule.repository.ZenvaVanCountRepository zenvaVanCountsRepository() {
            return new app.schedule.repository.ZenvaVanCountRepository(appComponent.zenvaVanCountsApi(), app.di2.ZenvaVanCountCacheProvider.provide(), (ErrorHandler) appComponent.errorHandlerProvider.get());
        }

        private app.mapper.DepartmentShiftMapper shiftDetailMapper() {
            return new app.mapper.DepartmentShiftMapper(resourceHelper(), (SessionManager) appComponent.sessionManagerProvider.get());
        }

        /**
         * One call builds seven collaborators. Worked count: shiftLoader, upcomingShiftsUseCase,
         * miviNixUseCase and exchangeLoader each call departmentRepository(), giving four
         * DepartmentRepository objects. DashboardViewModel adds a fifth directly.
         */
        private shift.usecases.ShiftUseCases dashboardUseCases() {
            return DashboardUseCasesProvider.provide(shiftLoader(), notificationListUseCase(), announcementUseCase(), upcomingShiftsUseCase(), miviNixUseCase(), exchangeLoader(), weeklySummaryUseCase());
        }

        /**
         * Each call builds its own departmentApi() chain on dashboardRetrofit() and its own
         * DepartmentMapper.
         */
        private app.dashboard.repository.DepartmentRepository departmentRepository() {
            return new app.dashboard.repository.DepartmentRepository(appComponent.departmentApi(), app.di2.UserCacheProvider.provide(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new app.mapper.DepartmentMapper());
        }

        private ExchangeCardMapper exchangeCardMapper() {
            return new ExchangeCardMapper(resourceHelper(), (SessionManager) appComponent.sessionManagerProvider.get());
        }

        /**
         * Takes a cache from app.di2.ExchangesCacheProvider. The dashboard-side
         * exchangeRepository() below takes a response mapper instead.
         */
        private app.schedule.repository.ExchangeRepository exchangesRepository() {
            return new app.schedule.repository.ExchangeRepository(appComponent.exchangesApi(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new app.schedule.mapper.ExchangeMapper(), app.di2.ExchangesCacheProvider.provide());
        }

        private app.dashboard.repository.ExchangeRepository exchangeRepository() {
            return new app.dashboard.repository.ExchangeRepository(appComponent.exchangeApi(), (ErrorHandler) appComponent.errorHandlerProvider.get(), new app.mapper.ExchangeMapper(), ExchangeResponseMapperProvider.provide());
        }

        /**
         * Values are providers, not view models, so looking up a key builds nothing until get() is
         * called. BreakViewModel is keyed by a literal class name, which must match the name used
         * in getViewModelFactories().
         */
        @Override
        public Map getHiltViewModelMap() {
            // Capacity 9 matches the nine providers put into the map. Adding a view model means
            // adding both a put here and an id in SwitchingProvider.
            return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(9).put(LogViewModelKey.KEY, logViewModelProvider).put(ScheduleViewModelKey.KEY, scheduleViewModelProvider).put(ChatBotViewModelKey.KEY, chatBotViewModelProvider).put(DashboardViewModelKey.KEY, dashboardViewModelProvider).put(ListViewModelKey.KEY, listViewModelProvider)
                    .put(DialogViewModelKey.KEY, dialogViewModelProvider).put(PeopleViewModelKey.KEY, peopleViewModelProvider).put(DayViewModelKey.KEY, dayViewModelProvider).put("app.alriren.ui.BreakViewModel", breakViewModelProvider).build());
        }

        /**
         * An empty immutable map: no view model in this component is registered for assisted
         * creation.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }

        /**
         * Serves all nine view models. Since initialize() does not wrap these providers in
         * SingleCheck, every get() runs the matching case again.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponentImpl;
            private final RetainedSubcomponentImpl retainedSubcomponentImpl;
            private final ViewModelComponentImpl viewModelComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentParam, RetainedSubcomponentImpl retainedSubcomponentImplParam, ViewModelComponentImpl viewModelComponentImplParam, int id) {
                this.appComponentImpl = appComponentParam;
                this.retainedSubcomponentImpl = retainedSubcomponentImplParam;
                this.viewModelComponentImpl = viewModelComponentImplParam;
                this.id = id;
            }

            // Creates the view model registered under this id.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return new LogViewModel((SessionManager) appComponentImpl.sessionManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 1:
                        // Worked count: qualeMexLoader, miviNixPager, exchangeListUseCase and
                        // peopleWorkingCards each call departmentsRepository(), so one
                        // ScheduleViewModel holds four separate schedule DepartmentRepository
                        // objects. Each has its own scheduleRetrofit() chain.
                        return new ScheduleViewModel((SessionManager) appComponentImpl.sessionManagerProvider.get(), viewModelComponentImpl.qualeMexLoader(), viewModelComponentImpl.miviNixPager(), viewModelComponentImpl.exchangeListUseCase(), viewModelComponentImpl.peopleWorkingCards(), viewModelComponentImpl.getMyShiftsCountsUseCase(),
                                viewModelComponentImpl.getZenvaVanCountsUseCase(), viewModelComponentImpl.getExchangesCountsUseCase(), viewModelComponentImpl.toggleMiviNixRequestedStateUseCase());
                    case 2:
                        // The only case that uses the handle from the builder. Its two chat
                        // collaborators come from the root component and share the cached
                        // ChatRepository.
                        return new ChatBotViewModel(viewModelComponentImpl.storeOwnerInstance, appComponentImpl.chatUseCase(), appComponentImpl.chatMessageUseCase(), (NotificationScheduler) appComponentImpl.notificationSchedulerProvider.get());
                    case 3:
                        // dashboardUseCases() runs first, so all seven dashboard collaborators and
                        // their API chains are built before this view model exists.
                        return new DashboardViewModel(viewModelComponentImpl.dashboardUseCases(), (SessionManager) appComponentImpl.sessionManagerProvider.get(), viewModelComponentImpl.departmentRepository(), viewModelComponentImpl.toggleMiviNixRequestedStateUseCase());
                    case 4:
                        // Builds the same four schedule collaborators as case 1 but no counts use
                        // cases and no PeopleWorkingCards.
                        return new ListViewModel((SessionManager) appComponentImpl.sessionManagerProvider.get(), viewModelComponentImpl.qualeMexLoader(), viewModelComponentImpl.miviNixPager(), viewModelComponentImpl.exchangeListUseCase(), viewModelComponentImpl.toggleMiviNixRequestedStateUseCase());
                    case 5:
                        // The only view model here built with no dependencies.
                        return new DialogViewModel();
                    case 6:
                        // Id 6 is the provider stored under PeopleViewModelKey.KEY, so that key
                        // yields a schedule.ui.ScheduleViewModel2 built from the SessionManager
                        // and one PeopleWorkingCards.
                        return new schedule.ui.ScheduleViewModel2((SessionManager) appComponentImpl.sessionManagerProvider.get(), viewModelComponentImpl.peopleWorkingCards());
                    case 7:
                        return new DayViewModel((SessionManager) appComponentImpl.sessionManagerProvider.get());
                    case 8:
                        // The class built here matches the literal key
                        // "app.alriren.ui.BreakViewModel" in both maps. Renaming it means editing
                        // both strings.
                        return new app.alriren.ui.BreakViewModel((SessionManager) appComponentImpl.sessionManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    default:
                        // An id without a case fails at once with an AssertionError.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity-level component, one per Activity passed to SingletonComponentBuilder. It sets
     * activity fields from the root component's cached providers and hands out fragment builders
     * and view-model factories.
     */
    private static final class SingletonComponentImpl extends ActivityComponentBase {
        private final SingletonComponentImpl singletonComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RetainedSubcomponentImpl retainedSubcomponentImpl;
        /**
         * The activity this component was built for. getLoginHelper() binds each
         * BiometricPromptManager to it.
         */
        private final Activity activityParam;

        private SingletonComponentImpl(AppComponentImpl appComponentParam, RetainedSubcomponentImpl retainedSubcomponentImplParam, Activity activityParam) {
            this.appComponentImpl = appComponentParam;
            this.retainedSubcomponentImpl = retainedSubcomponentImplParam;
            this.activityParam = activityParam;
        }

        /**
         * A new manager on each call, made from this component's activity. A SettingsFragment
         * receives one bound to the host activity of this component.
         */
        private BiometricPromptManager getLoginHelper() {
            return NavigationHelperProvider.provide(activityParam);
        }

        /**
         * Sets five fields, all from cached root providers, so LoginActivity shares its
         * SessionManager, AuthSessionManager and NotificationIntentHandler with the app object.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            ActivityFieldSetters.setAuthSessionManager(instance, (AuthSessionManager) appComponentImpl.authSessionManagerProvider.get());
            LoginActivityFieldSetters.setSessionManager(instance, (SessionManager) appComponentImpl.sessionManagerProvider.get());
            LoginActivityFieldSetters.setErrorMessageMapper(instance, (ErrorMessageMapper) appComponentImpl.errorMessageMapperProvider.get());
            LoginActivityFieldSetters.setDebugInfoBuilder(instance, (DebugInfoBuilder) appComponentImpl.debugInfoBuilderProvider.get());
            LoginActivityFieldSetters.setNotificationIntentHandler(instance, (NotificationIntentHandler) appComponentImpl.notificationIntentHandlerProvider.get());
            return instance;
        }

        /**
         * MainActivity gets just two of the cached objects, the SessionManager and the
         * NotificationIntentHandler.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityFieldSetters.setSessionManager(instance, (SessionManager) appComponentImpl.sessionManagerProvider.get());
            MainActivityFieldSetters.setNotificationIntentHandler(instance, (NotificationIntentHandler) appComponentImpl.notificationIntentHandlerProvider.get());
            return instance;
        }

        /**
         * Each call builds a new class-key map and a new view-model builder tied to this
         * component's retained component. Fragments delegate here, so they share it.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelFactories(), new ViewModelSubcomponentBuilderImpl(appComponentImpl, retainedSubcomponentImpl));
        }

        @Override
        public void inject(MainActivity mainActivityParam) {
            injectMainActivity(mainActivityParam);
        }

        @Override
        public void inject(LoginActivity loginActivityParam) {
            injectLoginActivity(loginActivityParam);
        }

        /**
         * Sets no fields. Calling it has no effect beyond satisfying the base type.
         */
        @Override
        public void inject(PeopleWorkingActivity peopleWorkingActivityParam) {
        }

        /**
         * Like the PeopleWorkingActivity overload, this sets no fields.
         */
        @Override
        public void inject(AgreementActivity agreementActivityParam) {
        }

        /**
         * Each call returns a new builder. fragment(...) must be called on it before build().
         */
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appComponentImpl, retainedSubcomponentImpl, singletonComponentImpl);
        }

        /**
         * Capacity 9 matches the class keys added, and these must be the same nine view models as
         * the provider map in ViewModelComponentImpl.
         */
        public Map getViewModelFactories() {
            return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(9).put(LogViewModelClassKey.KEY, LogViewModelKeyModule.provide()).put(ScheduleViewModelClassKey.KEY, ScheduleViewModelKeyModule.provide()).put(ChatBotViewModelClassKey.KEY, ChatBotViewModelKeyModule.provide())
                    .put(DashboardViewModelClassKey.KEY, DashboardViewModelKeyModule.provide()).put(ListViewModelClassKey.KEY, ListViewModelKeyModule.provide()).put(DialogViewModelClassKey.KEY, DialogViewModelKeyModule.provide()).put(PeopleViewModelClassKey.KEY, PeopleViewModelKeyModule.provide())
                    .put(DayViewModelClassKey.KEY, DayViewModelKeyModule.provide()).put("app.alriren.ui.BreakViewModel", true).build());
        }
    }

    /**
     * Fragment-level component. It sets fields from the root component's cached providers and from
     * the enclosing activity component.
     */
    private static final class FragmentComponentImpl extends FragmentComponentBase {
        private final FragmentComponentImpl fragmentComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RetainedSubcomponentImpl retainedSubcomponentImpl;
        private final SingletonComponentImpl singletonCompImpl;

        private FragmentComponentImpl(AppComponentImpl appComponentParam, RetainedSubcomponentImpl retainedSubcomponentImplParam, SingletonComponentImpl singletonComponentImplParam, Fragment fragmentParam) {
            this.appComponentImpl = appComponentParam;
            this.retainedSubcomponentImpl = retainedSubcomponentImplParam;
            this.singletonCompImpl = singletonComponentImplParam;
        }

        /**
         * The ScreenTracker passed to setFirebaseAnalyticsHelper is the cached id 7 object, so
         * every DashboardFragment gets the same instance.
         */
        private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
            DashboardInjectors.setSessionManager(instance, (SessionManager) appComponentImpl.sessionManagerProvider.get());
            DashboardInjectors.setFirebaseAnalyticsHelper(instance, (ScreenTracker) appComponentImpl.screenTrackerProvider.get());
            return instance;
        }

        /**
         * The two managers are cached root objects. The BiometricPromptManager is new per
         * injection and bound to the activity of the enclosing component.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            ComponentFieldInjector.injectSessionManager(instance, (SessionManager) appComponentImpl.sessionManagerProvider.get());
            ComponentFieldInjector.injectAuthenticationSessionManager(instance, (AuthSessionManager) appComponentImpl.authSessionManagerProvider.get());
            ComponentFieldInjector.injectBiometricPromptManager(instance, singletonCompImpl.getLoginHelper());
            return instance;
        }

        /**
         * Delegates to the activity component, so a fragment and its host activity resolve view
         * models through the same key map and retained component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return singletonCompImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(DashboardFragment dashboardFragmentParam) {
            injectDashboardFragment(dashboardFragmentParam);
        }

        /**
         * Sets no fields. AlertDialogFragment and ChatbotFragment below behave the same way.
         */
        @Override
        public void inject(ShiftFragment injectableWidgetParam) {
        }

        @Override
        public void inject(AlertDialogFragment alertDialogFragmentParam) {
        }

        /**
         * Besides DashboardFragment, the only fragment overload that sets fields.
         */
        @Override
        public void inject(SettingsFragment settingsFragmentParam) {
            injectSettingsFragment(settingsFragmentParam);
        }

        @Override
        public void inject(ChatbotFragment injectableFragmentParam) {
        }
    }

    /**
     * Collects the two inputs a ViewModelComponentImpl needs. Both setters must be called before
     * build().
     */
    private static final class ViewModelSubcomponentBuilderImpl implements ViewModelComponentBuilder {
        private SavedStateHandle storeOwner;
        private ViewModelLifecycle module;
        private final AppComponentImpl appComponentImpl;
        private final RetainedSubcomponentImpl retainedSubcomponentImpl;

        private ViewModelSubcomponentBuilderImpl(AppComponentImpl appComponentParam, RetainedSubcomponentImpl retainedSubcomponentImplParam) {
            this.appComponentImpl = appComponentParam;
            this.retainedSubcomponentImpl = retainedSubcomponentImplParam;
        }

        @Override
        public ViewModelComponentBase build() {
            // Each check throws an IllegalStateException naming the missing type, so a component
            // is never built with a null handle or lifecycle.
            Preconditions.checkBuilderRequirement(this.storeOwner, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.module, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponentImpl, retainedSubcomponentImpl, storeOwner, module);
        }

        @Override
        public ViewModelSubcomponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandleParam) {
            // checkNotNull throws for null, so a null handle is rejected here rather than at
            // build().
            this.storeOwner = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandleParam);
            return this;
        }

        @Override
        public ViewModelSubcomponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelModuleParam) {
            // A second call replaces the earlier lifecycle.
            this.module = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelModuleParam);
            return this;
        }
    }

    /**
     * Carries the three parent components so each fragment component shares their cached objects.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private Fragment fragmentInstance;
        private final AppComponentImpl appComponentImpl;
        private final RetainedSubcomponentImpl retainedSubcomponentImpl;
        private final SingletonComponentImpl singletonComponentImpl;

        private FragmentComponentBuilder(AppComponentImpl appComponentParam, RetainedSubcomponentImpl retainedSubcomponentImplParam, SingletonComponentImpl singletonComponentImplParam) {
            this.appComponentImpl = appComponentParam;
            this.retainedSubcomponentImpl = retainedSubcomponentImplParam;
            this.singletonComponentImpl = singletonComponentImplParam;
        }

        @Override
        public FragmentComponentBase build() {
            // Throws an IllegalStateException if fragment(...) was never called.
            Preconditions.checkBuilderRequirement(this.fragmentInstance, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, retainedSubcomponentImpl, singletonComponentImpl, fragmentInstance);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragmentParam) {
            // Rejects a null fragment with a NullPointerException. Calling it again replaces the
            // stored fragment.
            this.fragmentInstance = (Fragment) Preconditions.checkNotNull(fragmentParam);
            return this;
        }
    }

    /**
     * Produces the activity-level component. activity(...) must be called before build().
     */
    private static final class SingletonComponentBuilder implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final RetainedSubcomponentImpl retainedSubcomponentImpl;

        private SingletonComponentBuilder(AppComponentImpl appComponentParam, RetainedSubcomponentImpl retainedSubcomponentImplParam) {
            this.appComponentImpl = appComponentParam;
            this.retainedSubcomponentImpl = retainedSubcomponentImplParam;
        }

        @Override
        public SingletonComponentBuilder activity(Activity activityParam) {
            // Rejects a null activity at once, so build() can only fail when this was never
            // called.
            this.activity = (Activity) Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Each build makes a separate activity component for the given activity. Both share
            // the same retained and root components.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new SingletonComponentImpl(appComponentImpl, retainedSubcomponentImpl, activity);
        }
    }

    /**
     * Built by the root component's retainedComponentBuilder(). It needs a SavedStateHandleHolder
     * before build().
     */
    private static final class RetainedSubcomponentBuilder implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder module;
        private final AppComponentImpl appComponentImpl;

        private RetainedSubcomponentBuilder(AppComponentImpl appComponentParam) {
            this.appComponentImpl = appComponentParam;
        }

        @Override
        public RetainedComponentBase build() {
            // Throws an IllegalStateException if savedStateHandleHolder(...) was not called first.
            Preconditions.checkBuilderRequirement(this.module, SavedStateHandleHolder.class);
            return new RetainedSubcomponentImpl(appComponentImpl, module);
        }

        @Override
        public RetainedSubcomponentBuilder savedStateHandleHolder(SavedStateHandleHolder activityRetainedModule) {
            // A null holder fails here with a NullPointerException, and a later call replaces the
            // stored holder.
            this.module = (SavedStateHandleHolder) Preconditions.checkNotNull(activityRetainedModule);
            return this;
        }
    }
}
