/*
 * Guice bindings for the app: device and app info, a two-level HTTP response cache, named
 * executors, named SharedPreferences files, and a location service chosen by whether the app runs
 * in an emulator. Each named binding is injected with @Named of the same string, so a key changed
 * here must change at every injection site.
 */
package com.belvelix.realtor.android;

import android.content.SharedPreferences;

import com.google.inject.Scopes;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;
import com.belvelix.realtor.android.inject.CommandThreadPoolProvider;
import com.belvelix.realtor.android.inject.DeviceIdSharedPreferencesProvider;
import com.belvelix.realtor.android.inject.EmailSharedPreferencesProvider;
import com.belvelix.realtor.android.inject.NotesSharedPreferencesProvider;
import com.belvelix.realtor.android.inject.PastSearchesSharedPreferencesProvider;
import com.belvelix.realtor.android.inject.RecentListingsSharedPreferencesProvider;
import com.belvelix.realtor.android.inject.UserSharedPreferencesProvider;
import com.belvelix.realtor.cache.Cache;
import com.belvelix.realtor.cache.FileCache;
import com.belvelix.realtor.cache.NetworkCache;
import com.belvelix.realtor.inject.FixedThreadPoolProvider;
import com.belvelix.realtor.location.AndroidLocationManager;
import com.belvelix.realtor.location.EmulatorAndroidLocationManager;
import com.belvelix.realtor.location.LocationManagerService;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtor.util.AndroidAppInfo;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.PhoneInfo;

import java.util.concurrent.ExecutorService;

import roboguice.config.AbstractAndroidModule;

public class RealtorModule extends AbstractAndroidModule {

  @Override
  protected void configure() {
    bind(PhoneInfo.class).to(AndroidPhoneInfo.class);

    // AppInfo is scoped to one shared instance per injector; PhoneInfo has no scope, so each
    // injection gets a new AndroidPhoneInfo.
    bind(AppInfo.class).to(AndroidAppInfo.class).in(Scopes.SINGLETON);

    // "file" reads disk first and falls back to the network cache, saving what it fetches;
    // "network" fetches directly without saving to disk.
    bind(new TypeLiteral<Cache<HttpResponseData>>() {
    }).annotatedWith(Names.named("file")).to(FileCache.class);
    bind(new TypeLiteral<Cache<HttpResponseData>>() {
    }).annotatedWith(Names.named("network")).to(NetworkCache.class);

    // toInstance builds each of these pools once, while the module is configured, so every
    // injection of the same name shares that pool.
    bind(ExecutorService.class).annotatedWith(Names.named("draw")).toInstance(new FixedThreadPoolProvider().run(2));

    bind(ExecutorService.class).annotatedWith(Names.named("remote")).toInstance(new FixedThreadPoolProvider().run(3));

    bind(ExecutorService.class).annotatedWith(Names.named("geocoder"))
      .toInstance(new FixedThreadPoolProvider().run(1));

    // Unlike the pools above, "track" and "command" go through an unscoped provider, so each
    // injection point receives its own new pool.
    bind(ExecutorService.class).annotatedWith(Names.named("track")).toProvider(CommandThreadPoolProvider.class);

    bind(ExecutorService.class).annotatedWith(Names.named("command")).toProvider(CommandThreadPoolProvider.class);

    // Each preferences provider opens its file through the Application instance, so these can be
    // injected only after RealtorApplication.onCreate has run.
    bind(SharedPreferences.class).annotatedWith(Names.named("recent-listings"))
      .toProvider(RecentListingsSharedPreferencesProvider.class);

    bind(SharedPreferences.class).annotatedWith(Names.named("listing-notes"))
      .toProvider(NotesSharedPreferencesProvider.class);

    bind(SharedPreferences.class).annotatedWith(Names.named("current-user"))
      .toProvider(UserSharedPreferencesProvider.class);

    bind(SharedPreferences.class).annotatedWith(Names.named("device-id"))
      .toProvider(DeviceIdSharedPreferencesProvider.class);

    bind(SharedPreferences.class).annotatedWith(Names.named("recent-searches"))
      .toProvider(PastSearchesSharedPreferencesProvider.class);

    bind(SharedPreferences.class).annotatedWith(Names.named("agent-friend-email"))
      .toProvider(EmailSharedPreferencesProvider.class);

    // inEmulator() is evaluated once, at configuration, which fixes the location implementation
    // for the life of the injector.
    bind(LocationManagerService.class).to(AndroidAppInfo.inEmulator() ? EmulatorAndroidLocationManager.class
                  : AndroidLocationManager.class);
  }

}
