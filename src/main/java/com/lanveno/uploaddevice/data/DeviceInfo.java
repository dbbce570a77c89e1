/*
 * Holds one snapshot of device, app, SIM, network and location attributes as plain values that can
 * be serialized as a whole. Each attribute is a public field, so callers can write it directly or
 * through the matching setter and read it directly or through the matching getter. The class does
 * no collecting, checking or converting of its own. Each value stays exactly as the caller stored
 * it until it is overwritten. toString is the one method that reads every field: it joins them
 * into one text line in declaration order.
 */
package com.lanveno.uploaddevice.data;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java serialization derives the
 * version from the class shape. Adding, removing or retyping a field therefore changes that
 * version, and data serialized under the old shape fails to load with InvalidClassException. Every
 * field is an instance field of a serializable type (String or primitive), so the whole object
 * serializes without extra handling.
 */
public class DeviceInfo implements Serializable{
    /**
     * All fields are public and non-final and start at Java defaults: null for String, 0 for long
     * and int, 0.0 for float. A stored 0 therefore cannot be told apart from a value that was
     * never set, and code reading a String field must allow for null.
     */
    public String androidId;// 设备id
    public long allMemory;//手机总共内存空间
    public long allRomMemory;//手机总共存储空间
    public long availSpaceOfData;//手机内置存储可用空间
    public String appVersion;//安装sdk的应用app的版本名
    public int appVersionCode;//内部版本号
    public String brand;//手机品牌
    /**
     * board, baseOS, bootloader, buildId and basebandVersion carry no unit or format rule here;
     * each is free text, stored as given and null until assigned.
     */
    public String board;
    public String baseOS;
    public String bootloader;
    public String buildId;
    public String basebandVersion;
    public String cpu;// CPU
    public String cpuAbi;//CPU ABI
    public String cpuAbi2;// CPU ABI2
    public String cpuAbilist;//CPU ABI类别列表
    public int cpuNumber;//cpu核数
    public long cpuMax;//cpu最大频率
    public long cpuMin;//cpu最低频率
    public String cpuInfo;//cpu信息
    public String channel;// 渠道号
    public String coreVersion;// 内部版本
    public String compileTime;// 编译时间
    /**
     * display, device, displayId, deviceCid, fingerprint, fromApp, host and hardware are likewise
     * unconstrained Strings with no cross-checks among them.
     */
    public String display;
    public String device;
    /**
     * density and densityDpi are stored separately, and no code keeps them consistent with each
     * other or with xdpi and ydpi; each keeps whatever its setter last received.
     */
    public float density;
    public int densityDpi;
    public String displayId;
    public String deviceCid;
    public String fingerprint;
    public String fromApp;
    public String host;
    public String hardware;
    public String imei; // IMEI
    public String imei2; // IMEI2--双卡
    /**
     * meid has no getter or setter, unlike its neighbours imei and imsi, so it can only be written
     * and read as a field. toString still prints it.
     */
    public String meid; // MEID
    public String imsi; // IMSI
    public String iccid; // ICCID
    public String incremental;
    public String ip;//IP
    /**
     * Longitude and latitude are kept as text and never parsed, so any string is accepted,
     * including an empty or non-numeric one. Callers that need numbers must parse them and handle
     * a failure themselves.
     */
    public String lng;// 经度
    public String lat;// 纬度
    public String model;// 型号
    public String manufacture;//硬件制造商
    /**
     * marketVersion and marketVersionCode are both Strings, while appVersionCode is an int.
     * Ordering market codes therefore needs parsing: as text, "10" sorts before "9".
     */
    public String marketVersion;//市场版本号
    public String marketVersionCode;//市场版本号
    public String product;
    public String phoneNum;//手机号码
    public String romName;//rom版本名
    public String releaseVersion;//版本号
    public String radio;
    public String romVersion;//rom版本号
    /**
     * romOsVersion is an int while romVersion is a String. The two are independent fields, and
     * setting one never changes the other.
     */
    public int romOsVersion;//rom版本号
    public int sdkVersion;//系统sdk版本号
    /**
     * serial is a plain String with no format rule; it is stored as given and printed quoted by
     * toString.
     */
    public String serial;
    /**
     * Width and height are ints with no range check; a negative value passed to a setter is stored
     * unchanged.
     */
    public int screenWidth;//屏宽
    public int screenHeight;//屏高

    public String simStatus;// SIM 卡状态
    public String simOperatorId;// 运营商id
    public String simOperatorName;//运营商名称
    public String simCountryIso;//SIM 卡国家代码
    /**
     * simGsmSerial, type and user have no comment or constraint here; like the other String fields
     * they stay null until a caller assigns them.
     */
    public String simGsmSerial;
    public String type;
    public String userAgent;//ua-http头
    public String user;
    public String wifiName;//wifi网络名
    public String wifiStatus;//wifi是否连接上网络
    public String wifiBSsid;//wifi bssid
    public String wifiMac;//wifi mac
    public String wifiSsid;//wifi ssid
    /**
     * xdpi and ydpi are floats, so toString prints them with a decimal point, for example 0.0 when
     * unset and 401.0 when set to 401.
     */
    public float xdpi;
    public float ydpi;
    public String reserve; // 保留字
    public String reserve1; // 保留字
    /**
     * createTimes and modifyTimes are longs with no unit enforced. No code here sets either one
     * automatically or keeps modifyTimes at or above createTimes.
     */
    public long createTimes; // 创建时间
    public long modifyTimes; // 修改时间
    /**
     * The fields from accountCenterVersion through lbsdkcode have no getters or setters, so they
     * are reached only by direct field access. They are still serialized and are printed at the
     * end of toString.
     */
    public String accountCenterVersion; //账户中心版本
    public int accountCenterVersionCode; //账户中心版本号
    public String bluetoothMac; // 蓝牙Mac
    public String bluetoothName; // 蓝牙名称
    public String installPkg; // 获取安装此应用的包名
    public int lbsdkcode;// SDK 编码

    /**
     * Each getter returns its field exactly as stored. Strings are immutable and the other values
     * are primitives, so a caller cannot change this object through a returned value.
     */
    public long getAllMemory() {
        return allMemory;
    }

    public long getAllRomMemory() {
        return allRomMemory;
    }

    /**
     * Returns null until setAndroidId or a direct write to androidId has run.
     */
    public String getAndroidId() {
        return androidId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public long getAvailSpaceOfData() {
        return availSpaceOfData;
    }

    public String getBaseOS() {
        return baseOS;
    }

    public String getBasebandVersion() {
        return basebandVersion;
    }

    public String getBoard() {
        return board;
    }

    public String getBootloader() {
        return bootloader;
    }

    public String getBrand() {
        return brand;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCompileTime() {
        return compileTime;
    }

    public String getCoreVersion() {
        return coreVersion;
    }

    public String getCpu() {
        return cpu;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public String getCpuAbi2() {
        return cpuAbi2;
    }

    public String getCpuAbilist() {
        return cpuAbilist;
    }

    public String getCpuInfo() {
        return cpuInfo;
    }

    public long getCpuMax() {
        return cpuMax;
    }

    public long getCpuMin() {
        return cpuMin;
    }

    public int getCpuNumber() {
        return cpuNumber;
    }

    /**
     * Returns 0 for an instance whose creation time was never assigned, the same value an assigned
     * zero would give.
     */
    public long getCreateTimes() {
        return createTimes;
    }

    public float getDensity() {
        return density;
    }

    public int getDensityDpi() {
        return densityDpi;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceCid() {
        return deviceCid;
    }

    public String getDisplay() {
        return display;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getFromApp() {
        return fromApp;
    }

    public String getHardware() {
        return hardware;
    }

    public String getHost() {
        return host;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImei() {
        return imei;
    }

    public String getImei2() {
        return imei2;
    }

    public String getImsi() {
        return imsi;
    }

    public String getIncremental() {
        return incremental;
    }

    public String getIp() {
        return ip;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getMarketVersion() {
        return marketVersion;
    }

    public String getMarketVersionCode() {
        return marketVersionCode;
    }

    public String getModel() {
        return model;
    }

    public long getModifyTimes() {
        return modifyTimes;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getProduct() {
        return product;
    }

    public String getRadio() {
        return radio;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public String getReserve() {
        return reserve;
    }

    public String getReserve1() {
        return reserve1;
    }

    public String getRomName() {
        return romName;
    }

    /**
     * getRomOsVersion returns the int field, and getRomVersion just below returns the separate
     * String field; neither derives one from the other.
     */
    public int getRomOsVersion() {
        return romOsVersion;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public String getSerial() {
        return serial;
    }

    public String getSimCountryIso() {
        return simCountryIso;
    }

    public String getSimGsmSerial() {
        return simGsmSerial;
    }

    public String getSimOperatorId() {
        return simOperatorId;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public String getSimStatus() {
        return simStatus;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getWifiBSsid() {
        return wifiBSsid;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public String getWifiStatus() {
        return wifiStatus;
    }

    public float getXdpi() {
        return xdpi;
    }

    public float getYdpi() {
        return ydpi;
    }

    /**
     * Each setter only assigns its argument. There is no validation, trimming or null check: null,
     * empty strings and negative numbers are all kept, and the last call wins. None is
     * synchronized, so threads sharing one instance must coordinate writes themselves.
     */
    public void setAllMemory(long allMemory) {
        this.allMemory = allMemory;
    }

    public void setAllRomMemory(long allRomMemory) {
        this.allRomMemory = allRomMemory;
    }

    /**
     * Passing null clears the id back to its default state. toString then prints androidId='null'.
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAvailSpaceOfData(long availSpaceOfData) {
        this.availSpaceOfData = availSpaceOfData;
    }

    public void setBaseOS(String baseOS) {
        this.baseOS = baseOS;
    }

    public void setBasebandVersion(String basebandVersion) {
        this.basebandVersion = basebandVersion;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setBootloader(String bootloader) {
        this.bootloader = bootloader;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCompileTime(String compileTime) {
        this.compileTime = compileTime;
    }

    public void setCoreVersion(String coreVersion) {
        this.coreVersion = coreVersion;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public void setCpuAbi2(String cpuAbi2) {
        this.cpuAbi2 = cpuAbi2;
    }

    public void setCpuAbilist(String cpuAbilist) {
        this.cpuAbilist = cpuAbilist;
    }

    public void setCpuInfo(String cpuInfo) {
        this.cpuInfo = cpuInfo;
    }

    public void setCpuMax(long cpuMax) {
        this.cpuMax = cpuMax;
    }

    public void setCpuMin(long cpuMin) {
        this.cpuMin = cpuMin;
    }

    public void setCpuNumber(int cpuNumber) {
        this.cpuNumber = cpuNumber;
    }

    /**
     * Setting the creation time leaves modifyTimes untouched. Callers that want both updated must
     * call setModifyTimes as well.
     */
    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setDensityDpi(int densityDpi) {
        this.densityDpi = densityDpi;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceCid(String deviceCid) {
        this.deviceCid = deviceCid;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setFromApp(String fromApp) {
        this.fromApp = fromApp;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIncremental(String incremental) {
        this.incremental = incremental;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setMarketVersion(String marketVersion) {
        this.marketVersion = marketVersion;
    }

    /**
     * Takes a String, unlike setAppVersionCode, which takes an int, so no numeric conversion
     * happens on the way in.
     */
    public void setMarketVersionCode(String marketVersionCode) {
        this.marketVersionCode = marketVersionCode;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Stores the value as given without comparing it to createTimes, so an earlier-than-creation
     * modification time is accepted.
     */
    public void setModifyTimes(long modifyTimes) {
        this.modifyTimes = modifyTimes;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setRomName(String romName) {
        this.romName = romName;
    }

    /**
     * Any int is accepted, including 0 and negatives, and romVersion is not touched.
     */
    public void setRomOsVersion(int romOsVersion) {
        this.romOsVersion = romOsVersion;
    }

    public void setRomVersion(String romVersion) {
        this.romVersion = romVersion;
    }

    /**
     * Height and width are set by separate calls. An instance read between the two calls can hold
     * a new height with an old width.
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSimCountryIso(String simCountryIso) {
        this.simCountryIso = simCountryIso;
    }

    public void setSimGsmSerial(String simGsmSerial) {
        this.simGsmSerial = simGsmSerial;
    }

    public void setSimOperatorId(String simOperatorId) {
        this.simOperatorId = simOperatorId;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public void setSimStatus(String simStatus) {
        this.simStatus = simStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setWifiBSsid(String wifiBSsid) {
        this.wifiBSsid = wifiBSsid;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public void setWifiStatus(String wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    /**
     * xdpi and ydpi are set independently. A caller that sets only one leaves the other at 0.0.
     */
    public void setXdpi(float xdpi) {
        this.xdpi = xdpi;
    }

    public void setYdpi(float ydpi) {
        this.ydpi = ydpi;
    }

    /**
     * Builds the text by string concatenation over every declared field, in declaration order,
     * including the fields without accessors. A new field appears here only if it is added to this
     * expression by hand.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. For example, androidId
        // "a1" and allMemory 0 give DeviceInfo{androidId='a1', allMemory=0, ... A null String
        // prints as 'null', the same as the literal text "null". The output carries identifiers
        // such as imei, imsi, phoneNum, lat, lng and wifiMac verbatim, so anything that logs or
        // displays this string exposes them.
        return "DeviceInfo{" +
                "androidId='" + androidId + '\'' +
                ", allMemory=" + allMemory +
                ", allRomMemory=" + allRomMemory +
                ", availSpaceOfData=" + availSpaceOfData +
                ", appVersion='" + appVersion + '\'' +
                ", appVersionCode=" + appVersionCode +
                ", brand='" + brand + '\'' +
                ", board='" + board + '\'' +
                ", baseOS='" + baseOS + '\'' +
                ", bootloader='" + bootloader + '\'' +
                ", buildId='" + buildId + '\'' +
                ", basebandVersion='" + basebandVersion + '\'' +
                ", cpu='" + cpu + '\'' +
                ", cpuAbi='" + cpuAbi + '\'' +
                ", cpuAbi2='" + cpuAbi2 + '\'' +
                ", cpuAbilist='" + cpuAbilist + '\'' +
                ", cpuNumber=" + cpuNumber +
                ", cpuMax=" + cpuMax +
                ", cpuMin=" + cpuMin +
                ", cpuInfo='" + cpuInfo + '\'' +
                ", channel='" + channel + '\'' +
                ", coreVersion='" + coreVersion + '\'' +
                ", compileTime='" + compileTime + '\'' +
                ", display='" + display + '\'' +
                ", device='" + device + '\'' +
                ", density=" + density +
                ", densityDpi=" + densityDpi +
                ", displayId='" + displayId + '\'' +
                ", deviceCid='" + deviceCid + '\'' +
                ", fingerprint='" + fingerprint + '\'' +
                ", fromApp='" + fromApp + '\'' +
                ", host='" + host + '\'' +
                ", hardware='" + hardware + '\'' +
                ", imei='" + imei + '\'' +
                ", imei2='" + imei2 + '\'' +
                ", meid='" + meid + '\'' +
                ", imsi='" + imsi + '\'' +
                ", iccid='" + iccid + '\'' +
                ", incremental='" + incremental + '\'' +
                ", ip='" + ip + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", model='" + model + '\'' +
                ", manufacture='" + manufacture + '\'' +
                ", marketVersion='" + marketVersion + '\'' +
                ", marketVersionCode='" + marketVersionCode + '\'' +
                ", product='" + product + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", romName='" + romName + '\'' +
                ", releaseVersion='" + releaseVersion + '\'' +
                ", radio='" + radio + '\'' +
                ", romVersion='" + romVersion + '\'' +
                ", romOsVersion=" + romOsVersion +
                ", sdkVersion=" + sdkVersion +
                ", serial='" + serial + '\'' +
                ", screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", simStatus='" + simStatus + '\'' +
                ", simOperatorId='" + simOperatorId + '\'' +
                ", simOperatorName='" + simOperatorName + '\'' +
                ", simCountryIso='" + simCountryIso + '\'' +
                ", simGsmSerial='" + simGsmSerial + '\'' +
                ", type='" + type + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", user='" + user + '\'' +
                ", wifiName='" + wifiName + '\'' +
                ", wifiStatus='" + wifiStatus + '\'' +
                ", wifiBSsid='" + wifiBSsid + '\'' +
                ", wifiMac='" + wifiMac + '\'' +
                ", wifiSsid='" + wifiSsid + '\'' +
                ", xdpi=" + xdpi +
                ", ydpi=" + ydpi +
                ", reserve='" + reserve + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", createTimes=" + createTimes +
                ", modifyTimes=" + modifyTimes +
                ", accountCenterVersion='" + accountCenterVersion + '\'' +
                ", accountCenterVersionCode=" + accountCenterVersionCode +
                ", bluetoothMac='" + bluetoothMac + '\'' +
                ", bluetoothName='" + bluetoothName + '\'' +
                ", installPkg='" + installPkg + '\'' +
                ", lbsdkcode=" + lbsdkcode +
                '}';
    }
}
