/*
 * Static setters that write straight into IpvApplication's fields, one per dependency. Each is a
 * plain assignment with no null check, so a field holds exactly what the caller passes, null
 * included. The setters touch nothing else and can run in any order, but each field stays unset
 * until its own setter has run.
 */
package com.solrenex.ipvanisi;

import com.solrenex.ipvanisi.factory.NetworkEventListener;
import com.solrenex.ipvanisi.reporting.CrashReporter;
import com.vallazo.implementation.ProviderLocator;
import com.vallazo.implementation.config.EmailSupportConfiguration;
import com.vallazo.implementation.config.ZendeskData;

import java.util.List;

/**
 * Sets the application's injected fields; the component calls these once, from inject.
 */
public final class IpvApplicationMembersInjector {
  /**
   * The private constructor keeps this a holder of static setters that cannot be instantiated from
   * outside.
   */
  private IpvApplicationMembersInjector() {
  }

  public static void injectAppInitializer(IpvApplication instance, StartupState appInitializer) {
    instance.appInitializer = appInitializer;
  }

  public static void injectCrashReporter(IpvApplication instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectNetworkEventListener(IpvApplication instance, NetworkEventListener networkEventListener) {
    instance.networkEventListener = networkEventListener;
  }

  public static void injectProviderLocator(IpvApplication instance, ProviderLocator providerLocator) {
    instance.providerLocator = providerLocator;
  }

  public static void injectEmailSupportConfiguration(IpvApplication instance, EmailSupportConfiguration emailSupportConfiguration) {
    instance.emailSupportConfiguration = emailSupportConfiguration;
  }

  public static void injectVallaZoOptions(IpvApplication instance, ZendeskData vallaZoOptions) {
    instance.vallaZoOptions = vallaZoOptions;
  }

  /**
   * The list reference itself is stored, so later changes the caller makes to that list show
   * through the application's field.
   */
  public static void injectExcludedPackages(IpvApplication instance, List<String> excludedPackages) {
    instance.excludedPackages = excludedPackages;
  }

  /**
   * The profile arrives as a plain String and is stored as given, with no parsing or checking.
   */
  public static void injectVpnProfile(IpvApplication instance, String vpnProfile) {
    instance.vpnProfile = vpnProfile;
  }
}
