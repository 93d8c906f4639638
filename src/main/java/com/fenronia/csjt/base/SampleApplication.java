/*
 * Tinker application entry that turns on every patch type and hands startup, through the Tinker
 * loader, to the named application-like class.
 */
package com.fenronia.csjt.base;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 *
 * @description: 这里配置tinker application
 */

public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.fenronia.csjt.base.SampleApplicationLike", "com.tencent.tinker.loader.TinkerLoader", false);
    }

}
