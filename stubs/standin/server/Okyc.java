/*
 * Stand-in for Aadhaar offline e-KYC (not its code), on both of its sides: the resident's
 * download, a zip holding the signed KYC XML, closed with the share code the resident picks
 * (PKWARE's traditional zip encryption, as that download uses), and the back end's OKYC call that
 * takes that zip and share code (multipart fields "aadhaar" and "passphrase"), opens it and answers
 * the record as JSON: ReferenceId, Last4Digits and CreatedOn (the reference id's first four digits
 * and its yyyyMMddHHmmssSSS time), RawXml, and UidData's Identity (Poi), Address (Poa) and Photo
 * (Pht). A wrong share code or a zip without a readable record is refused with an ErrorMessage.
 * The XML's signature isn't checked: the stand-in holds no UIDAI certificate.
 */
package standin.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.CRC32;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.google.gson.JsonObject;

public final class Okyc {

    private Okyc() {
    }

    /** The zip the resident downloads: one stored entry, the XML, closed with the share code. */
    public static byte[] zip(String name, String xml, String shareCode) {
        byte[] data = xml.getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(data);
        Cipher cipher = new Cipher(shareCode);
        byte[] sealed = new byte[12 + data.length];
        // The first eleven bytes of the encryption header are fixed values in this stub, unlike
        // PKWARE's traditional encryption, which fills them with random bytes. Only the twelfth
        // byte, the CRC's high byte, is what open and other readers check against the share code.
        for (int i = 0; i < 12; i++) {
            sealed[i] = cipher.encrypt(i == 11 ? (byte) (crc.getValue() >>> 24) : (byte) (i * 31 + 7));
        }
        for (int i = 0; i < data.length; i++) {
            sealed[12 + i] = cipher.encrypt(data[i]);
        }
        byte[] fileName = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(30 + 46 + 22 + 2 * fileName.length + sealed.length).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(0x04034b50).putShort((short) 20).putShort((short) 1).putShort((short) 0).putInt(0)
                .putInt((int) crc.getValue()).putInt(sealed.length).putInt(data.length)
                .putShort((short) fileName.length).putShort((short) 0).put(fileName).put(sealed);
        int directory = out.position();
        out.putInt(0x02014b50).putShort((short) 20).putShort((short) 20).putShort((short) 1).putShort((short) 0).putInt(0)
                .putInt((int) crc.getValue()).putInt(sealed.length).putInt(data.length)
                .putShort((short) fileName.length).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putInt(0).putInt(0).put(fileName);
        int size = out.position() - directory;
        out.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 1).putShort((short) 1)
                .putInt(size).putInt(directory).putShort((short) 0);
        return out.array();
    }

    /** The back end's OKYC call: a multipart form with the zip and its share code. */
    static AccountOpening.Answer read(String contentType, byte[] body) {
        String boundary = contentType == null || !contentType.contains("boundary=") ? null
                : "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String passphrase = null;
        byte[] zip = null;
        for (String part : boundary == null ? new String[0] : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"")) {
                continue;
            }
            String headers = part.substring(0, head);
            String field = headers.substring(headers.indexOf("name=\"") + 6, headers.indexOf('"', headers.indexOf("name=\"") + 6));
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (field.equals("passphrase")) {
                passphrase = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else if (field.equals("aadhaar")) {
                zip = value.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (passphrase == null || zip == null) {
            return refuse("Zip file and share code are required");
        }
        String xml = open(zip, passphrase);
        if (xml == null) {
            return refuse("Invalid share code");
        }
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            String reference = root.getAttribute("referenceId");
            Element poi = first(root, "Poi");
            Element poa = first(root, "Poa");
            JsonObject identity = new JsonObject();
            identity.addProperty("Name", poi.getAttribute("name"));
            identity.addProperty("DateOfBirth", poi.getAttribute("dob"));
            identity.addProperty("Gender", poi.getAttribute("gender"));
            JsonObject address = new JsonObject();
            String[][] fields = {{"Careof", "careof"}, {"Country", "country"}, {"District", "dist"}, {"House", "house"},
                    {"Landmark", "landmark"}, {"Locality", "loc"}, {"PostalCode", "pc"}, {"PostOffice", "po"},
                    {"State", "state"}, {"Street", "street"}, {"SubDistrict", "subdist"}, {"Vtc", "vtc"}};
            for (String[] f : fields) {
                address.addProperty(f[0], poa.getAttribute(f[1]));
            }
            JsonObject uid = new JsonObject();
            uid.add("Identity", identity);
            uid.add("Address", address);
            Element photo = first(root, "Pht");
            if (photo != null) {
                JsonObject value = new JsonObject();
                value.addProperty("Value", photo.getTextContent().trim());
                uid.add("Photo", value);
            }
            JsonObject kyc = new JsonObject();
            kyc.addProperty("ReferenceId", reference);
            kyc.addProperty("Last4Digits", reference.substring(0, 4));
            kyc.addProperty("CreatedOn", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).parse(reference.substring(4))));
            kyc.addProperty("RawXml", xml);
            kyc.add("UidData", uid);
            return new AccountOpening.Answer(200, kyc.toString());
        } catch (Exception e) {
            return refuse("Not an offline e-KYC record");
        }
    }

    private static Element first(Element root, String tag) {
        return (Element) root.getElementsByTagName(tag).item(0);
    }

    private static AccountOpening.Answer refuse(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorMessage", message);
        return new AccountOpening.Answer(400, o.toString());
    }

    /** The first entry of the zip, opened with the share code; null when the code doesn't open it. */
    private static String open(byte[] zip, String shareCode) {
        ByteBuffer in = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        if (zip.length < 30 || in.getInt(0) != 0x04034b50 || (in.getShort(6) & 1) == 0) {
            return null;
        }
        int method = in.getShort(8);
        int crc = in.getInt(14);
        int size = in.getInt(18);
        int start = 30 + (in.getShort(26) & 0xffff) + (in.getShort(28) & 0xffff);
        if (size < 12 || start + size > zip.length) {
            return null;
        }
        Cipher cipher = new Cipher(shareCode);
        byte[] plain = new byte[size - 12];
        for (int i = 0; i < size; i++) {
            byte b = cipher.decrypt(zip[start + i]);
            if (i == 11 && b != (byte) (crc >>> 24)) {
                return null;
            }
            if (i >= 12) {
                plain[i - 12] = b;
            }
        }
        try {
            if (method == 8) {
                java.util.zip.Inflater inflater = new java.util.zip.Inflater(true);
                inflater.setInput(plain);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                while (!inflater.finished() && !inflater.needsInput()) {
                    out.write(chunk, 0, inflater.inflate(chunk));
                }
                plain = out.toByteArray();
            }
        } catch (java.util.zip.DataFormatException e) {
            return null;
        }
        CRC32 check = new CRC32();
        check.update(plain);
        return (int) check.getValue() == crc ? new String(plain, StandardCharsets.UTF_8) : null;
    }

    /** PKWARE's traditional zip encryption: three keys stepped by each plain byte. */
    private static final class Cipher {
        private static final int[] TABLE = new int[256];

        static {
            for (int n = 0; n < 256; n++) {
                int c = n;
                for (int k = 0; k < 8; k++) {
                    c = (c & 1) != 0 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
                }
                TABLE[n] = c;
            }
        }

        private int key0 = 0x12345678;
        private int key1 = 0x23456789;
        private int key2 = 0x34567890;

        Cipher(String password) {
            for (byte b : password.getBytes(StandardCharsets.UTF_8)) {
                update(b & 0xff);
            }
        }

        private static int crc(int c, int b) {
            return (c >>> 8) ^ TABLE[(c ^ b) & 0xff];
        }

        private void update(int plain) {
            key0 = crc(key0, plain);
            key1 = (key1 + (key0 & 0xff)) * 134775813 + 1;
            key2 = crc(key2, key1 >>> 24);
        }

        private int stream() {
            int t = (key2 | 2) & 0xffff;
            return ((t * (t ^ 1)) >>> 8) & 0xff;
        }

        byte decrypt(byte cipherByte) {
            int plain = (cipherByte ^ stream()) & 0xff;
            update(plain);
            return (byte) plain;
        }

        byte encrypt(byte plainByte) {
            int c = (plainByte ^ stream()) & 0xff;
            update(plainByte & 0xff);
            return (byte) c;
        }
    }
}
