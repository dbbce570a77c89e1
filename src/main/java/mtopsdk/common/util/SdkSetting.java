/*
 * Holds the SDK's run environment as one process-wide static value that starts at release. getEnv
 * reads it and setEnv replaces it, but setEnv ignores null.
 */
package mtopsdk.common.util;

import com.dodola.rocoo.Hack;

/**
 * Mtop SDK的配置信息类
 *
 */
public class SdkSetting {
	/**
	 * Shared by every caller in the process and stays release until setEnv gets a non-null value.
	 */
	private static ENV env = ENV.release;

	public static enum ENV {
		debug, develop, release;

		ENV() {
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}
	}

	public SdkSetting() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * 获取Mtop SDK当前配置的运行环境
	 */
	public static ENV getEnv() {
		return env;
	}

	/**
	 * 设置Mtop SDK 的运行配置环境<br>
	 * 默认采用release线环境<br>
	 * 传入null时保持原配置不变
	 * 
	 * @param env
	 *            运行配置环境
	 */
	public static void setEnv(ENV env) {
		// A null argument leaves env untouched, so getEnv never returns null; for example,
		// setEnv(debug) then setEnv(null) still leaves debug.
		if (env != null) {
			SdkSetting.env = env;
		}
	}

}
