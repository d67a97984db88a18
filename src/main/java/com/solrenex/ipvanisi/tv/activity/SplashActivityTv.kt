/*
 * TV launch entry point that inherits all behaviour from SplashActivity unchanged.
 */
package com.solrenex.ipvanisi.tv.activity

import com.solrenex.ipvanisi.ui.activities.SplashActivity

class SplashActivityTv : SplashActivity()
