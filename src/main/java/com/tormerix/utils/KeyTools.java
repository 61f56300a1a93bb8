/*
 * Stores, reads and deletes key material and per-key owner data as named entries through the POS
 * security manager's key-entry calls. An entry name is an index followed by a suffix chosen by key
 * type, and owner entries add an "owner" prefix, so one (index, keyType) pair addresses both a key
 * and its owner. String overloads encode to GBK and delegate to byte overloads, which run the
 * AppTools SDK-version and persist-API checks before touching storage. deleteAllPersistFiles and
 * createEncFile both use ifNeedDelete to find key-like entries, and createEncFile only generates
 * the 16-byte ENCKEY entry when no such entries are present.
 */
package com.tormerix.utils;

import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.pos.sdk.security.PosSecurityManager;
import com.pos.sdk.utils.PosByteArray;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class KeyTools {
	/**
	 * Suffixes appended after the index by getFileName and getOwnerFileName; ifNeedDelete matches
	 * names by substring against most of them, but SNK.key and ENCKEY.key are not in its list.
	 */
	private static final String TLKFILESUFFIX 		= "TLK.key";
	private static final String TMKFILESUFFIX 		= "TMK.key";
	private static final String TAKFILESUFFIX 		= "TAK.key";
	private static final String TDKFILESUFFIX 		= "TDK.key";
	private static final String TEKFILESUFFIX 		= "TEK.key";
	private static final String TPKFILESUFFIX 		= "TPK.key";
	
	private static final String RSAPUBFILESUFFIX    = "RSAPUB.key";
	private static final String RSAPRIFILESUFFIX 	= "RSAPRI.key";
	private static final String CERTSFILESUFFIX 	= "CERTS.key";
	
	private static final String SNKFILESUFFIX 		= "SNK.key";
	private static final String ENCKEY 		= "ENCKEY.key";
	
	/**
	 * Upload records are named by a timestamp plus this suffix, and ifNeedDelete matches them, so
	 * deleteAllPersistFiles removes them too.
	 */
	private static final String UPLOADFILESUFFIX 		= ".UPLOAD";
	/**
	 * Shared by every static method; spdev is used only to draw the random protection key in
	 * createEncKey.
	 */
	private static SpFunctions spdev = new SpFunctions();
	private static PosSecurityManager mPosSecManager = PosSecurityManager.getDefault();
	
	
	/**
	 * Only checks for at least 16 characters; the GBK bytes are then checked again against 16
	 * bytes by the byte overload, and an encoding failure returns false.
	 */
	public static boolean SaveKey(int index, int keyType, String key)throws Exception{
		if(key == null || key.length() < 16){
			LogUtil.si(KeyTools.class,"SaveKey[key data exception，null or not a multiple of 8]");
			return false;
		}

		try {
			return SaveKey(index, keyType, key.getBytes("GBK"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Builds a comma-separated record and stores it as UTF-8. For example, version 2, keytype 1,
	 * area 0, index 3, key "0123456789ABCDEF" and alg 2 give "V2,TLK,,3,0123456789ABCDEF,SM4". An
	 * unsupported version, keytype or alg throws before anything is stored.
	 */
	public static boolean SaveUploadKeyFile(int version, int keytype, int area, int index, String key, int alg)throws Exception{
		if(key == null || key.length() < 16){
			LogUtil.si(KeyTools.class,"SaveKey[key data exception，null or not a multiple of 8]");
			return false;
		}
		String filename = Timestamp.GetTimesTamp() + UPLOADFILESUFFIX;
		String data = "";
		switch (version) {
			case 1:
				data += "V1,";
				break;
			case 2:
				data += "V2,";
				break;
			case 3:
				data += "V3,";
				break;
			default:
				throw new Exception("version not support!");
		}

		switch (keytype) {
			case 1:
				data += "TLK,";
				break;
			case 2:
				data += "TMK,";
				break;
			default:
				throw new Exception("keytype not support!");
		}

		// A non-positive area or index still writes an empty field, so every record keeps six
		// fields in the same order.
		if(area > 0){
			data += area+",";
		}else{
			data += ",";
		}

		if(index > 0){
			data += index+",";
		}else{
			data += ",";
		}

		data += key+",";

		switch (alg) {
			case 1:
				data += "3DES";
				break;
			case 2:
				data += "SM4";
				break;
			default:
				throw new Exception("alg not support!");
		}
		int ret = mPosSecManager.PedSetKeyEntry(filename, data.getBytes("UTF-8"));
		return ret==0;
	}

	
	/**
	 * The key bytes pass through encyptKey before storage, and GetKeyBytes applies decyptKey on
	 * the way out, so the two must stay inverse. Keys shorter than 16 bytes return false without
	 * writing, and the result is true only when the store call returns status 0.
	 */
	public static boolean SaveKey(int index, int keyType, byte[] key)throws Exception{
		AppTools.validateSdkVersion("2.0.17_20161222");
		AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());

		LogUtil.si(KeyTools.class,"SaveKey>>>>>>>" );
		String filename = getFileName(index, keyType);
		if(key == null){
			LogUtil.si(KeyTools.class,"SaveKey[key == null]");
		}else{
			int length = key.length;
			LogUtil.si(KeyTools.class,"SaveKey[key.length] "+length);
		}
		LogUtil.si(KeyTools.class,"key " );
		if( key == null || key.length < 16){
			LogUtil.si(KeyTools.class,"SaveKey[key data exception，null or less than 16]");
			return false;
		}else{
			LogUtil.si(KeyTools.class,"SaveKey[prepare encrypted data]");
			byte[] enckey = encyptKey(key);
			int ret = mPosSecManager.PedSetKeyEntry(filename, enckey);
			return ret==0;
		}
	}
	
	/**
	 * Removes only the key entry; the owner entry for the same index and type, named by
	 * getOwnerFileName, stays in place.
	 */
	public static boolean DeleteKey(int index, int keyType)throws Exception{
		AppTools.validateSdkVersion("2.0.17_20161222");
		AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());

		LogUtil.si(KeyTools.class,"SaveKey>>>>>>>" );
		String filename = getFileName(index, keyType);
		LogUtil.si(KeyTools.class,"DeleteKey" );
		int ret = mPosSecManager.PedDeleteKeyEntry(filename);
		return ret == 0;
	}
	
	
	/**
	 * Returns null both when the entry cannot be read and when GBK decoding fails.
	 */
	public static String GetKeyString(int index, int keyType)throws Exception{
		byte[] data = GetKeyBytes(index, keyType);
		if(data == null){
			return null;
		}
		try {
			return new String(data, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Any non-zero status from PedGetKeyEntry yields null. On success the buffer is filled by the
	 * call and run through decyptKey.
	 */
	public static byte[] GetKeyBytes(int index, int keyType)throws Exception{
		AppTools.validateSdkVersion("2.0.17_20161222");
		AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());
		
		String filename = getFileName(index, keyType);
		PosByteArray posByteArray = new PosByteArray();
		int ret = mPosSecManager.PedGetKeyEntry(filename, posByteArray);
		LogUtil.si(KeyTools.class,"get key successful " );
		if(ret == 0){
			return decyptKey(posByteArray.buffer);
		}else {
			return null;
		}
	}


	/**
	 * 保存key 的 owner
	 */
	public static boolean SaveKeyOwner(int index, int keyType, List<Object> owner)throws Exception{
		if(owner == null){
			LogUtil.si(KeyTools.class,"SaveKeyOwner[Key owner data exception，is null]");
			return false;
		}
		// The list is serialized with StringListConvert.ListToString, and GetKeyOwnerStringList
		// reverses it with StringToList, so both sides depend on the same format.
		String s = owner.toString();
		LogUtil.si(KeyTools.class,"The owner list is "+s);
		
		return SaveKeyOwner(index, keyType, StringListConvert.ListToString(owner));
	}
	
	/**
	 * 保存key 的 owner
	 */
	public static boolean SaveKeyOwner(int index, int keyType, String owner)throws Exception{
		if(owner == null){
			LogUtil.si(KeyTools.class,"SaveKeyOwner[key owner data exception，is null]");
			return false;
		}
		
		try {
			return SaveKeyOwner(index, keyType, owner.getBytes("GBK"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Owner bytes are stored as given, without encyptKey, under the "owner"-prefixed name; the
	 * null check comes after the version and API checks.
	 */
	public static boolean SaveKeyOwner(int index, int keyType, byte[] owner)throws Exception{
		AppTools.validateSdkVersion("2.0.17_20161222");
		AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());

		String filename = getOwnerFileName(index, keyType);
		
		if(owner == null){
			LogUtil.si(KeyTools.class,"SaveKeyOwner[key owner data exception，is null]");
			return false;
		}else{
			int ret = mPosSecManager.PedSetKeyEntry(filename, owner);
			return ret==0;
		}
	}
	
	
	/**
	 * Returns null when there is no readable owner entry; otherwise the GBK text is parsed back
	 * into a list.
	 */
	public static List<Object> GetKeyOwnerStringList(int index, int keyType)throws Exception{
		
		String data = GetKeyOwnerString(index, keyType);
		LogUtil.si(KeyTools.class,"data list is "+data);
		return (data == null) ? null : StringListConvert.StringToList(data);
		
	}
	
	public static String GetKeyOwnerString(int index, int keyType)throws Exception{
		byte[] data = GetKeyOwnerBytes(index, keyType);
		if(data == null){
			return null;
		}
		try {
			return new String(data, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns the stored buffer as is, with no decyptKey, matching the unencrypted write in
	 * SaveKeyOwner.
	 */
	public static byte[] GetKeyOwnerBytes(int index, int keyType)throws Exception{
		AppTools.validateSdkVersion("2.0.17_20161222");
		AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());

		String filename = getOwnerFileName(index, keyType);
		PosByteArray posByteArray = new PosByteArray();
		int ret = mPosSecManager.PedGetKeyEntry(filename, posByteArray);

		if(ret == 0){
			return posByteArray.buffer;
		}else {
			return null;
		}
	}
	
	/**
	 * For example, index 2 and keyType 3 give "2TPK.key". A type outside the listed cases, such as
	 * 7, gives "7.key", so all unknown types for one index map to the same name, and ifNeedDelete
	 * matches none of them.
	 */
	public static String getFileName(int index, int keyType){
		String filePath = ""+index;
		switch(keyType){
		case 1:
			filePath += TLKFILESUFFIX;
			break;
		case 2:
			filePath += TMKFILESUFFIX;
			break;
		case 3:
			filePath += TPKFILESUFFIX;
			break;
		case 4:
			filePath += TAKFILESUFFIX;
			break;
		case 5:
			filePath += TDKFILESUFFIX;
			break;
		case 6:
			filePath += TEKFILESUFFIX;
			break;
		case 16:
			filePath += SNKFILESUFFIX;
			break;
		case 17:
			filePath += RSAPUBFILESUFFIX;
			break;
		case 18:
			filePath += RSAPRIFILESUFFIX;
			break;
		case 19:
			filePath += CERTSFILESUFFIX;
			break;
		default:
			LogUtil.si(KeyTools.class,"getFileName[Pass in the exception KeyType]");
			filePath += ".key";
		}
		LogUtil.si(KeyTools.class,"getFileName >>>>>"+filePath);
		return filePath;
	}
	
	/**
	 * For example, index 2 and keyType 1 give "owner2TLK.key". Because the suffix is unchanged,
	 * ifNeedDelete also matches owner entries, so deleteAllPersistFiles removes them along with
	 * the keys.
	 */
	public static String getOwnerFileName(int index, int keyType){
		String filePath = "owner"+index;
		switch(keyType){
		case 1:
			filePath += TLKFILESUFFIX;
			break;
		case 2:
			filePath += TMKFILESUFFIX;
			break;
		case 3:
			filePath += TPKFILESUFFIX;
			break;
		case 4:
			filePath += TAKFILESUFFIX;
			break;
		case 5:
			filePath += TDKFILESUFFIX;
			break;
		case 6:
			filePath += TEKFILESUFFIX;
			break;
		case 16:
			filePath += SNKFILESUFFIX;
			break;
		case 17:
			filePath += RSAPUBFILESUFFIX;
			break;
		case 18:
			filePath += RSAPRIFILESUFFIX;
			break;
		case 19:
			filePath += CERTSFILESUFFIX;
			break;
		default:
			LogUtil.si(KeyTools.class,"getOwnerFileName[Pass in the exception KeyType]");
			filePath += ".key";
		}
		LogUtil.si(KeyTools.class,"getOwnerFileName >>>>>"+filePath);
		return filePath;
	}
	
	public static void deleteAllPersistFiles() throws Exception{
		AppTools.validateSdkVersion("2.0.17_20161222");
		AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());

		LogUtil.si(KeyTools.class,"----deleteAllPersistFiles----");
		// Only names that ifNeedDelete accepts are deleted. The loop goes on past each delete
		// whatever status it returns, and a null listing only logs.
		String[] needDeleteFiles = mPosSecManager.PedListKeyEntry("");
		if(needDeleteFiles != null){
		int length = needDeleteFiles.length;
		LogUtil.si(KeyTools.class,"needDeleteFiles.length"+length);
		for (String deleteFile : needDeleteFiles) {
			LogUtil.si(KeyTools.class,"deleteAllPersistFiles["+deleteFile+"]");
			if(ifNeedDelete(deleteFile)){
				LogUtil.si(KeyTools.class,"Execute delete");
				mPosSecManager.PedDeleteKeyEntry(deleteFile);
			}else{
				continue;
			}
		}
		}else{
			LogUtil.si(KeyTools.class,"needDeleteFiles为null");
		}
	}
	
	/**
	 * Uses contains rather than endsWith, so both "1TLK.key" and "owner1TLK.key" match. SNK
	 * entries, ENCKEY.key and the default "<index>.key" names are not matched.
	 */
	private static boolean ifNeedDelete(String name){
		if(name.contains(TLKFILESUFFIX))	{return true;}
		if(name.contains(TMKFILESUFFIX))	{return true;}
		if(name.contains(TAKFILESUFFIX))	{return true;}
		if(name.contains(TDKFILESUFFIX))	{return true;}
		if(name.contains(TEKFILESUFFIX))	{return true;}
		if(name.contains(TPKFILESUFFIX))	{return true;}
		// .UPLOAD 文件一起删除
		if(name.contains(UPLOADFILESUFFIX))	{return true;}
		if(name.contains(RSAPUBFILESUFFIX))	{return true;}
		if(name.contains(RSAPRIFILESUFFIX))	{return true;}
		if(name.contains(CERTSFILESUFFIX))	{return true;}
		return false;
	}
	
	
	// 当前不做加密，原样返回
	private static byte[] encyptKey(byte[] key)throws Exception{
		return key;
	}
	
	
	// 当前不做解密，原样返回
	private static byte[] decyptKey(byte[] key)throws Exception{
		return key;
	}
	/**
	 * Returns at once if ENCKEY reads with status 0 and exactly 16 bytes. Otherwise any key-like
	 * entry found by ifNeedDelete blocks creation, so a protection key is generated only when no
	 * such entries exist. ENCKEY.key itself is not matched, so an ENCKEY entry of the wrong length
	 * does not block and is written again.
	 */
	public static void createEncFile() throws Exception{
		LogUtil.si(KeyTools.class,"createEncFile");
		AppTools.validateSdkVersion("2.0.17_20161222");
		AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());

		boolean ifCreate = true;
		PosByteArray snkencfile = new PosByteArray();
		if(mPosSecManager.PedGetKeyEntry(ENCKEY, snkencfile) == 0 &&
				snkencfile.len == 16){
			LogUtil.si(KeyTools.class,"ENCKEY files already exist");
			return;
		}else{
			String[] allFiles = mPosSecManager.PedListKeyEntry("");
			if(allFiles != null){
				int length = allFiles.length;
				LogUtil.si(KeyTools.class,"allFiles.length"+length);
				// The scan keeps looping after the first match; the extra matches only add log
				// lines.
				for (String allfile : allFiles) {
					LogUtil.si(KeyTools.class,"deleteAllPersistFiles["+allfile+"]");
					if(ifNeedDelete(allfile)){
						LogUtil.si(KeyTools.class,"There are key files in use,the terminal does not create a security key before the format");
						ifCreate = false;
					}
				}
			}
		}
		if(ifCreate){
			createEncKey();
		}
		
	}
	
	/**
	 * Failures are reported by throwing, not by a return value, so createEncFile passes a failed
	 * generation or store on to its caller.
	 */
	private static void createEncKey() throws Exception{
		AppTools.validateSdkVersion("2.0.17_20161222");
		AppTools.validateApiIsExist(Property.getInstance().isPersistApiExist());

		LogUtil.si(KeyTools.class,"createEncKey");

		PosByteArray snkencbytes = spdev.getRandom(16);
		LogUtil.si(KeyTools.class,"The protection key is successfully generated  ");
		// The 16-byte length check must come before the buffer is stored, so that a later
		// createEncFile call, which checks for exactly 16 bytes, finds an existing key of the
		// expected size.
		if(snkencbytes == null || snkencbytes.len != 16){
			LogUtil.si(KeyTools.class,"Failed to protect key generation");
			throw new Exception("Failed to protect key generation");
		}
		int ret = mPosSecManager.PedSetKeyEntry(ENCKEY, snkencbytes.buffer);
		// A non-zero status means ENCKEY was not stored, so the exception reaches createEncFile's
		// caller.
		if(ret != 0){
			LogUtil.si(KeyTools.class,"Failed to protect key load");
			throw new Exception("Failed to protect key load");
		}else{
			LogUtil.si(KeyTools.class,"Protect the key load successfully!!!");
		}
	}
	
}
