/*
 * Carries the data part of a new device-id response as an IMTOPDataObject, exposing the id through
 * one public mutable field.
 */
package mtopsdk.mtop.deviceid.domain;

import com.dodola.rocoo.Hack;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopSysNewDeviceIdResponseData implements IMTOPDataObject{

	/**
	 * Stays null until something assigns it, so readers must handle a missing id.
	 */
	public String device_id = null;// deviceId
	
	
	public MtopSysNewDeviceIdResponseData(){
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
