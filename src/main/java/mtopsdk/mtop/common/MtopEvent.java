/*
 * Defines an Mtop event type that has no fields and only a no-argument constructor, so its
 * instances carry no data of their own.
 */
package mtopsdk.mtop.common;

import com.dodola.rocoo.Hack;

/**
 * Mtop的事件类定义
 *  
 *
 */
public class MtopEvent {
	/**
	 * Sets no state, so two instances are told apart only by identity or class.
	 */
	public MtopEvent() {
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
