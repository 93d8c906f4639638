/*
 * Serves two roles: as a callback it logs the outcome of a wake-up report, and as a set of static
 * helpers it gathers app and device details. One path finds the ZIP end-of-central-directory
 * record in the installed APK. It then reads the APK signing block just before the central
 * directory into ID-value pairs and returns the result as Base64. Other helpers read manifest
 * meta-data, the signing certificate's SHA-1, the version code, build fields, local IP addresses
 * and device identifiers, and store small strings in shared preferences. The byte helpers decode
 * big- or little-endian shorts, ints and longs for the APK parsing.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.fm.openinstall.callback.OpenInstallManager;
import com.fm.openinstall.callback.ResultCallback;
import com.fm.openinstall.http.HttpResult;
import com.fm.openinstall.http.ResultStatus;
import com.fm.openinstall.log.Logger;
import com.fm.openinstall.tlv.EndOfCentralDirectory;
import com.fm.openinstall.tlv.Packet;
import com.fm.openinstall.tlv.TagList;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 唤起实现类
 */
@SuppressWarnings("unchecked")
public final class WakeUpHelper implements ResultCallback {

    /**
     * Initializes the shared OpenInstallManager singleton with the app key and context.
     */
    public WakeUpHelper(Context context, String appKey) {
        OpenInstallManager.getInstance().init(appKey, context);
    }

    /**
     * Used as the result callback for wake-up reports; it leaves the manager untouched.
     */
    WakeUpHelper() {

    }

    @Override
    public final void onResult(HttpResult httpResult) {
        // Only logs the outcome; a failed report is neither retried nor passed to any listener.
        ResultStatus status = httpResult.getStatus();
        if (status == ResultStatus.SUCCESS) {
            Logger.debug("reportWakeup success");
            if (!TextUtils.isEmpty(httpResult.getMessage())) {
                Logger.error("reportWakeup warning : " + httpResult.getMessage());
            }
        } else {
            Logger.debug("reportWakeup fail : " + httpResult.getMessage());
        }
    }

    /**
     * Combines four bytes big-endian, with the first argument highest; each byte is masked to
     * 0-255 so a negative byte does not sign-extend into higher bits, e.g. 0x01, 0x02, 0x03, 0x04
     * gives 0x01020304.
     */
    private static int bytesToInt(byte a, byte b, byte c, byte d) {
        return ((a & 0x000000FF) << 24) |
                ((b & 0x000000FF) << 16) |
                ((c & 0x000000FF) << 8) |
                (d & 0x000000FF);
    }

    /**
     * Uses positional reads, so the channel's own position is left unchanged, and loops because
     * one read may return fewer bytes than asked; stops early at end of file and returns the count
     * actually read, which can be less than bufferLength.
     */
    private static int readFully(FileChannel fileChannel, long offset, byte[] buffer, int bufferOffset, int bufferLength) throws IOException {
        ByteBuffer buf = ByteBuffer.wrap(buffer, bufferOffset, bufferLength);
        int readBytes;
        for (readBytes = 0; readBytes < bufferLength; ) {
            int n = fileChannel.read(buf, offset + readBytes);
            if (n == -1) {
                break;
            }
            readBytes += n;
        }
        return readBytes;
    }

    /**
     * Reads four bytes at startPosition as an int; little-endian reverses the argument order, so
     * bytes 0x04 0x03 0x02 0x01 give 0x01020304. The result is signed, and the central-directory
     * offset read masks it with 0xFFFFFFFFL.
     */
    private static int readIntAt(byte[] buffer, int startPosition, ByteOrder endianness) {
        int uInt;
        if (endianness == ByteOrder.LITTLE_ENDIAN) {
            uInt = bytesToInt(buffer[3 + startPosition], buffer[2 + startPosition],
                    buffer[1 + startPosition],
                    buffer[startPosition]);
        } else {
            uInt = bytesToInt(buffer[startPosition],
                    buffer[1 + startPosition],
                    buffer[2 + startPosition],
                    buffer[3 + startPosition]);
        }
        return uInt;
    }

    /**
     * Builds a long from two big-endian ints; the low int is masked to 32 bits so that a low half
     * such as 0x80000000 does not sign-extend over the high half.
     */
    private static long bytesToLong(byte b1, byte b2, byte b3, byte b4,
                                    byte b5, byte b6, byte b7, byte b8) {
        return (((long) bytesToInt(b1, b2, b3, b4)) << 32)
                | (bytesToInt(b5, b6, b7, b8) & 0xFFFFFFFFL);
    }

    /**
     * Scans backwards from the end of the file for the end-of-central-directory record. It then
     * looks for an APK signing block ending right before the central directory and parses that
     * block's pairs into a TagList. Returns null when no record is found. When the block is absent
     * or fails any check, it returns a Packet built from the record alone; otherwise the Packet
     * also holds the block start and its pairs.
     */
    private static Packet findPacket(FileChannel fileChannel) throws IOException {
        EndOfCentralDirectory ec = null;
        //开始搜索中央目录记录
        long fileLen = fileChannel.size();
        // Files shorter than 22 bytes, the fixed record length without a comment, are not scanned
        // and yield null.
        if (fileLen >= 22) {
            //搜索的最低位置（EOCD最大长度65557）
            long minOffset = (fileLen > 65557 ? (fileLen - 65557) : 0) - 106;
            //一次读取128字节
            final int bufLen = 128;
            byte[] buffer = new byte[bufLen];
            //从文件末尾开始
            long offset = fileLen - bufLen;
            // Windows are 128 bytes and move back by 106 each step, so consecutive windows overlap
            // by 22 bytes and every start position is tested; a 1000-byte file is scanned at
            // offsets 872, 766, 660 and so on.
            while (offset >= minOffset) {
                boolean outBounds = false;
                //offset小于0时，前部补零
                int bufOffset = 0;
                if (offset < 0) {
                    // Buffer index p always maps to file position offset + p; when offset is
                    // negative the first -offset bytes are zero-filled and the file is read from
                    // position 0 into the rest, e.g. for a 100-byte file, offset -28 fills
                    // buffer[28..127].
                    bufOffset = (int) -offset;
                    Arrays.fill(buffer, 0, bufOffset, (byte) 0);
                    outBounds = true;
                }

                //重新获取
                long startPosition = outBounds ? 0 : offset;
                readFully(fileChannel, startPosition, buffer, bufOffset, bufLen - bufOffset);

                //在buffer中搜索目录
                int b = bufLen - 22;
                // Candidates start at least 22 bytes before the window end, so the whole fixed
                // part of the record, including its comment length at +20, lies inside the buffer.
                for (int p = b; p >= 0; p--) {
                    if (buffer[p] == 0x50 && buffer[p + 1] == 0x4b && buffer[p + 2] == 0x05 && buffer[p + 3] == 0x06) {
                        //注释长度
                        int stepLen = readShortAt(buffer, p + 20, ByteOrder.LITTLE_ENDIAN) & 0x0000FFFF;
                        // A signature match counts only if the record plus its declared comment
                        // ends exactly at the end of the file; in a 1000-byte file with no comment
                        // the record must start at 978. This rejects the same four bytes appearing
                        // inside other data.
                        if (offset + p + 22 + stepLen == fileLen) {
                            //找到了
                            ec = new EndOfCentralDirectory();
                            ec.offset = offset + p;

                            readShortAt(buffer, p + 4, ByteOrder.LITTLE_ENDIAN);
                            readShortAt(buffer, p + 6, ByteOrder.LITTLE_ENDIAN);
                            readShortAt(buffer, p + 8, ByteOrder.LITTLE_ENDIAN);
                            readShortAt(buffer, p + 10, ByteOrder.LITTLE_ENDIAN);
                            readIntAt(buffer, p + 12, ByteOrder.LITTLE_ENDIAN);
                            // Masked to an unsigned 32-bit value, so offsets of 2 GiB or more do
                            // not turn negative.
                            ec.centralDirectoryOffset = readIntAt(buffer, p + 16, ByteOrder.LITTLE_ENDIAN) & 0x0FFFFFFFFL;
                            // Any comment is read straight from the file after the 22-byte record
                            // and kept as both comment and bytes.
                            if (stepLen > 0) {
                                ec.comment = new byte[stepLen];
                                readFully(fileChannel, ec.offset + 22, ec.comment, 0, stepLen);
                                ec.bytes = ec.comment;
                            }
                            break;
                        }
                    }
                }

                if (ec != null) {
                    break;
                }
                offset -= b;
            }
        }

        //根据定位的CD结果，定位apk签名数据偏移
        //从CD开始向前读取24个字节，
        //当prefixBlockSize等于suffixBlockSize时，说明APK签名分块是有效的
        if (ec == null) {
            return null;
        }

        // The 24-byte block footer plus the 8-byte leading size need at least 32 bytes before the
        // central directory, so a smaller offset cannot hold a block.
        if (ec.centralDirectoryOffset < 32) {
            return new Packet(ec);
        }
        byte[] bigBlock = new byte[24];
        readFully(fileChannel, ec.centralDirectoryOffset - 24, bigBlock, 0, 24);

        //获取APK 签名分块尾 24Bytes
        long suffixBlockSize = readLongAt(bigBlock, 0, ByteOrder.LITTLE_ENDIAN);
        long prefixHead1 = readLongAt(bigBlock, 8, ByteOrder.LITTLE_ENDIAN);
        long prefixHead2 = readLongAt(bigBlock, 16, ByteOrder.LITTLE_ENDIAN);
        // The footer is the block size followed by two 8-byte words that must equal fixed
        // constants; a mismatch means only the record is returned.
        if (prefixHead1 != 2334950737559900225L
                || prefixHead2 != 3617552046287187010L) {
            return new Packet(ec);//不是'APK Sig Block 42'
        }

        //整个签名分块大小（含8字节长度字段）
        int blockSize = (int) (suffixBlockSize + 8);
        //获取整个结构的起始位置
        long start = ec.centralDirectoryOffset - blockSize;
        // The stored size excludes its own 8-byte field, so blockSize adds it back; a stored size
        // of 4096 gives blockSize 4104 and a start 4104 bytes before the central directory. A size
        // too big for an int can turn negative after the cast, which the < 32 test rejects, as it
        // does a start before the file.
        if (blockSize < 32
                || blockSize < (32) || start < 0) {
            return new Packet(ec);
        }

        //签名分块需在合理的20M范围内
        int bufLen = blockSize - 8 - 16;
        // bufLen drops the 24-byte footer, so for blockSize 4104 it is 4080: the 8-byte leading
        // size plus the pairs. This cap bounds that allocation at 20 MiB.
        if (blockSize > 1024 * 1024 * 20) {
            return new Packet(ec);
        }
        //开始读取签名分块数据（不含尾部24字节）
        ByteBuffer buf = ByteBuffer.allocate(bufLen);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        int readBytes = 0;

        long offset = start;
        //从start开始读取APK Sig Block
        while (buf.hasRemaining()) {
            int n = fileChannel.read(buf, offset);
            if (n == -1) {
                break;
            }
            offset += n;
            readBytes += n;
        }
        // A short read, as from a truncated file, leaves the pairs unparsed.
        if (readBytes != buf.capacity()) {
            return new Packet(ec);//数据不完整
        }
        ((Buffer) buf).flip();
        //读取结构头，APK Sig Block 42结构区域大小
        //用于对比尾头
        long prefixBlockSize = buf.getLong();
        // The leading size must equal the footer's copy; both count everything after the leading
        // size field.
        if (prefixBlockSize != suffixBlockSize) {
            return new Packet(ec); //疑似损坏的apk
        }
        TagList listS = new TagList();
        //开始读取
        while (buf.hasRemaining()) {
            // Each pair is an 8-byte length, then a 4-byte ID and length minus 4 value bytes, so
            // the length counts the ID too; a pair of length 12 carries 8 value bytes.
            long chunkSize = buf.getLong();
            int chunkID = buf.getInt();
            byte[] vcontent = new byte[(int) (chunkSize - 4)];
            buf.get(vcontent, 0, vcontent.length);
            listS.put(chunkID, vcontent);
        }

        // The block's start offset is kept together with the pairs and the record.
        return new Packet(start, listS, ec);
    }

    /**
     * 获取base64的签名数据
     */
    public static String getSigningBlockBase64(Context context) {
        // Reads the installed APK at sourceDir, serializes the Packet found there and returns it
        // as URL-safe Base64 without line breaks; gives null when no record is found, when the
        // Packet yields no bytes, or on an I/O error.
        ApplicationInfo ai = context.getApplicationInfo();
        String apkPath = ai.sourceDir;
        FileChannel channel = null;
        try {
            RandomAccessFile file = new RandomAccessFile(apkPath, "r");
            channel = file.getChannel();
            Packet packet = findPacket(channel);
            if (packet == null) {
                return null;
            }
            //获取byte数组
            byte[] dataByte = packet.toBytes();
            if (dataByte == null) {
                return null;
            }
            byte[] outBuffer = Base64.encode(dataByte, Base64.URL_SAFE | Base64.NO_WRAP);

            return new String(outBuffer, "UTF-8");

        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            // The channel is closed whether or not encoding succeeded, and errors while closing
            // are ignored.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 获取APP AndroidManifest.xml 的 meta-data 数据
     * @param context 代码上下文
     * @param key key
     * @return String
     */
    public static String getMetaDataValue(Context context, String key) {
        // Any meta-data value type becomes text through String.valueOf; a missing key, absent
        // meta-data or an unknown package all give an empty string rather than null.
        String value = null;

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);

            if (applicationInfo != null && applicationInfo.metaData != null) {
                final Object obj = applicationInfo.metaData.get(key);
                if (obj != null) {
                    value = String.valueOf(obj);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return value != null ? value : "";
    }

    /**
     * Reads two bytes as a signed short; callers that need an unsigned value, like the comment
     * length, mask with 0xFFFF, so 0xFF 0xFF reads as 65535 rather than -1.
     */
    private  static short readShortAt(byte[] buffer, int startPosition, ByteOrder endianness) {
        short uShort;
        if (endianness == ByteOrder.LITTLE_ENDIAN) {
            uShort = bytesToShort(buffer[1 + startPosition], buffer[startPosition]);
        } else {
            uShort = bytesToShort(buffer[startPosition], buffer[1 + startPosition]);
        }
        return uShort;
    }

    /**
     * Reads eight bytes as a long, reversing byte order for little-endian; the signing block's
     * size and magic words are read this way.
     */
    private static long readLongAt(byte[] buffer, int startPosition, ByteOrder endianness) {
        long uLong;
        if (endianness == ByteOrder.LITTLE_ENDIAN) {
            uLong = bytesToLong(
                    buffer[7 + startPosition],
                    buffer[6 + startPosition],
                    buffer[5 + startPosition],
                    buffer[4 + startPosition],
                    buffer[3 + startPosition],
                    buffer[2 + startPosition],
                    buffer[1 + startPosition],
                    buffer[0 + startPosition]);
        } else {
            uLong = bytesToLong(
                    buffer[0 + startPosition],
                    buffer[1 + startPosition],
                    buffer[2 + startPosition],
                    buffer[3 + startPosition],
                    buffer[4 + startPosition],
                    buffer[5 + startPosition],
                    buffer[6 + startPosition],
                    buffer[7 + startPosition]);
        }
        return uLong;
    }

    /**
     * The high byte is not masked, but the cast to short discards any sign extension above bit 15.
     */
    private static short bytesToShort(byte a, byte b) {
        return (short) ((a << 8) | (b & 0x000000FF));
    }

    /**
     * Hashes only the first signing certificate with SHA-1 and writes it as upper-case two-digit
     * hex joined by colons, e.g. 0x0A, 0xFF gives "0A:FF"; single digits get a leading zero and
     * the trailing colon is cut off. Returns null on a lookup or digest failure.
     */
    public static String getSignatureSha1(Context context) {
        try {
            Signature signature = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
            byte[] cert = signature.toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
        return null;
    }

    /**
     * save simple config
     */
    public static void saveConfig(Context context, String key, String value) {
        // Stored in the private "FM_config" preferences; apply updates memory at once and writes
        // to disk in the background, so getConfig sees the value immediately.
        SharedPreferences settings = context.getSharedPreferences("FM_config", Context.MODE_PRIVATE);
        settings.edit().putString(key, value).apply();
    }

    /**
     * read simple config
     */
    public static String getConfig(Context context, String key) {
        // StrictMode is relaxed for disk reads and writes on this thread because loading
        // preferences may touch disk; the previous policy is restored before returning, and null
        // is returned when the key is absent.
        StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
        StrictMode.ThreadPolicy strictPolicy = new StrictMode.ThreadPolicy.Builder(old).permitDiskWrites().permitDiskReads().build();
        StrictMode.setThreadPolicy(strictPolicy);

        String value;
        SharedPreferences settings = context.getSharedPreferences("FM_config", Context.MODE_PRIVATE);
        value = settings.getString(key, null);

        StrictMode.setThreadPolicy(old);

        return value;
    }

    public static String getVersionCode(Context context) {
        // Falls back to "0" when the package cannot be found.
        String value = "0";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            value = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }

    public static Map getDeviceInfo() {
        // IdentityHashMap compares keys by reference, so each literal key here holds one entry
        // while putNetworkAddresses can add several "localIP" entries.
        IdentityHashMap paramMap = new IdentityHashMap();
        try {
            paramMap.put("model", Build.MODEL);
        } catch (Exception e) {
            paramMap.put("model", "");
        }
        try {
            paramMap.put("buildId", Build.ID);
        } catch (Exception e) {
            paramMap.put("buildId", "");
        }
        try {
            paramMap.put("buildDisplay", Build.DISPLAY);
        } catch (Exception e) {
            paramMap.put("buildDisplay", "");
        }

        try {
            paramMap.put("brand", Build.BRAND);
        } catch (Exception e) {
            paramMap.put("brand", "");
        }

        putNetworkAddresses(paramMap);
        return paramMap;
    }

    /**
     * Adds each non-loopback address of each interface, IPv4 or IPv6, under a fresh String key so
     * entries do not replace one another in the identity map; a socket error keeps whatever was
     * added before it.
     */
    private static void putNetworkAddresses(IdentityHashMap paramMap) {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        paramMap.put(new String("localIP"), inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException e) {
            // ignore
        }
    }

    public static Map getDeviceIdentifiers(Context context) {
        // Collects the telephony device ID, Wi-Fi MAC address, build serial and Android ID; a
        // missing permission for the first two stores null under that key instead of failing.
        Map map = new HashMap();

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String imei = tm.getDeviceId();
            map.put("deviceId", imei);
        } catch (SecurityException e) {
            map.put("deviceId", null);
        }

        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            String mac = wm.getConnectionInfo().getMacAddress();
            map.put("macAddress", mac);
        } catch (SecurityException se) {
            map.put("macAddress", null);
        }

        String serialCode = Build.SERIAL;
        map.put("serialNumber", serialCode);

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        map.put("androidId", androidId);

        return map;
    }

}
