/*
 * Declares a background executor that adds nothing to AbstractBusinessExecutor.
 */
package com.solririx.themes.background;

import com.solririx.business.AbstractBusinessExecutor;

public class BackgroundBusiness extends AbstractBusinessExecutor {
}
