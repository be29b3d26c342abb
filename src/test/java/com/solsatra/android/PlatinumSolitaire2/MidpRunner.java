/*
 * Runs the tests under Robolectric, but with a class loader configuration that also pulls every
 * javax.microedition class into the sandbox. It copies the configuration Robolectric built for the
 * test method and changes only which class names are acquired.
 */
package com.solsatra.android.PlatinumSolitaire2;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, except that the wrapper's javax.microedition classes are loaded inside the
 * sandbox (Robolectric leaves every javax.* class outside it), so that they run on the sandbox's
 * Android like the game does.
 */
public class MidpRunner extends RobolectricTestRunner {
	public MidpRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// The builder is seeded from the stock configuration, so every list passed below keeps
		// Robolectric's own values.
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
				b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
				b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				// Any other name still follows Robolectric's own rule.
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}
		};
	}
}
