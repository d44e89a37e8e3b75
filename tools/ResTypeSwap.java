/*
 * Rewrites a resource package zip and its R files so that two resource type ids change places. In
 * main, the zip entries are loaded into memory, and the type names read from resources.arsc show
 * whether the table still has attr first. If so, swapArsc and swapXml rewrite ids in place, and
 * the zip is written again through a temp file. The static fields a, b and refs are shared state:
 * b must be set in main before swapId, swapArsc or swapXml run, and refs counts every id they
 * change. Last, a regex swaps the same ids in R.txt and in each R.java that still has the old
 * order.
 */
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build post-step run by exec-maven-plugin (generate-sources) right after tools/AarPrep.java, as a JDK single-file
 * program:  java tools/ResTypeSwap.java basedir=... type=anim
 *
 * The app's code names resources by number with the type ids of the original build (AAPT2: 0x01 anim, 0x04 attr,
 * 0x05 bool, ...). Debian's aapt (v1) honours the type ids that res/values/public.xml pins, except one: attr must be
 * type 0x01 ("First type is not attr!"). So public.xml pins anim at type 0x04, and this step swaps the two type ids
 * afterwards (attr 0x01 -> 0x04, anim 0x04 -> 0x01) everywhere they occur:
 *  - target/aapt/resources.ap_: resources.arsc (type chunks, type names, every reference, bag parents and keys) and
 *    every compiled XML in it (resource maps and attribute values);
 *  - target/aapt/R.txt and every R.java under target/aapt/r and target/generated-sources/aapt.
 * App attrs keep their order (all of them move from 0x7f01 to 0x7f04), so sorted styleable arrays and XML attributes
 * stay sorted. Each file is swapped only if it still has the aapt order, so running twice changes nothing.
 */
public class ResTypeSwap {
    /**
     * a is fixed at 1; main sets b from the position of the pinned type's name before any swap
     * reads it.
     */
    static int a = 1, b;                // swap type ids a (attr) and b (the pinned type)
    /**
     * Counts ids changed by swapId in the table and the XML files; it is only logged.
     */
    static int refs;

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // Each argument is split at its first '='; an argument without '=' makes substring throw.
        for (String s : args) opt.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        Path base = Path.of(opt.getOrDefault("basedir", ".")).toAbsolutePath();
        String typeName = opt.getOrDefault("type", "anim");
        Path apk = base.resolve("target/aapt/resources.ap_");
        if (!Files.exists(apk)) throw new IllegalStateException(apk + " missing: run tools/AarPrep.java first");

        // Insertion order is kept so the rewritten zip lists its entries in the same order;
        // methods remembers each entry's compression.
        Map<String, byte[]> entries = new LinkedHashMap<>();
        Map<String, Integer> methods = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.put(e.getName(), in.readAllBytes());
                methods.put(e.getName(), e.getMethod());
            }
        }
        byte[] arsc = entries.get("resources.arsc");
        List<String> types = typeNames(arsc);
        // b is the 1-based type id: anim at index 3 gives b = 4, and a missing name gives 0.
        b = types.indexOf(typeName) + 1;
        // If the pinned type is already first, the table was swapped by an earlier run, so the zip
        // is left alone; the R files are still checked.
        boolean apkDone = types.get(0).equals(typeName);
        if (!apkDone) {
            if (!types.get(0).equals("attr") || b != 4)
                throw new IllegalStateException("expected attr at type 0x01 and " + typeName + " at 0x04, got " + types);
            entries.put("resources.arsc", swapArsc(arsc));
            int xml = 0;
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                byte[] d = e.getValue();
                // Chunk type 0x0003 marks a compiled XML document, so plain text XML is skipped;
                // swapXml edits the wrapped array, which changes the bytes held in entries.
                if (e.getKey().endsWith(".xml") && d.length > 8 && u16(d, 0) == 0x0003) {
                    swapXml(ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN));
                    xml++;
                }
            }
            // Writing to a sibling file and then moving it over the zip means a failure while
            // writing leaves the old zip whole.
            Path tmp = apk.resolveSibling("resources.ap_.tmp");
            try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    ZipEntry z = new ZipEntry(e.getKey());
                    // ZipOutputStream needs size, compressed size and CRC before a STORED entry is
                    // written; all other entries use its default deflate method.
                    if (methods.get(e.getKey()) == ZipEntry.STORED) {
                        CRC32 crc = new CRC32();
                        crc.update(e.getValue());
                        z.setMethod(ZipEntry.STORED);
                        z.setSize(e.getValue().length);
                        z.setCompressedSize(e.getValue().length);
                        z.setCrc(crc.getValue());
                    }
                    out.putNextEntry(z);
                    out.write(e.getValue());
                    out.closeEntry();
                }
            }
            Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
            log("resources.ap_: attr 0x01 <-> " + typeName + " 0x04 in resources.arsc and " + xml + " XML files, "
                    + refs + " ids rewritten");
        }

        // R.txt and R.java: swap the 0x7f01xxxx and 0x7f04xxxx values where the attr class still holds 0x7f01
        List<Path> files = new ArrayList<>();
        // R.txt is listed even if absent; the existence check in the loop skips missing files.
        files.add(base.resolve("target/aapt/R.txt"));
        for (Path dir : List.of(base.resolve("target/aapt/r"), base.resolve("target/generated-sources/aapt")))
            if (Files.isDirectory(dir))
                try (Stream<Path> s = Files.walk(dir)) {
                    s.filter(p -> p.getFileName().toString().equals("R.java")).forEach(files::add);
                }
        // Matches only package 0x7f ids with type byte 01 or 04; \b stops a longer hex run from
        // matching.
        Pattern id = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})\\b");
        int n = 0;
        for (Path f : files) {
            if (!Files.exists(f)) continue;
            String t = Files.readString(f);
            // firstId returns -1 when a class is absent; after one swap attr reads 4 and the
            // pinned type reads 1, so a second run skips the file.
            if (!(firstId(t, "attr") == 1 || firstId(t, typeName) == 4)) continue;
            // Type 1 and type 4 trade places with nothing else changed: 0x7f010005 becomes
            // 0x7f040005, and 0x7f04000a becomes 0x7f01000a.
            Files.writeString(f, id.matcher(t).replaceAll(m -> "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2)));
            n++;
        }
        if (n > 0) log(n + " R files: attr 0x7f01 <-> " + typeName + " 0x7f04");
    }

    /** the type byte of the first value of type T in R.txt or R.java text, -1 if none */
    static int firstId(String t, String type) {
        // R.txt form: a line such as "int attr name 0x7f010000" yields the two hex digits after
        // 0x7f, the type byte.
        Matcher m = Pattern.compile("(?m)^int " + type + " \\w+ 0x7f(\\w\\w)").matcher(t);
        if (m.find()) return Integer.parseInt(m.group(1), 16);
        // R.java form: the first "= 0x7f.." found after the class declaration gives the type byte.
        int i = t.indexOf("class " + type + " {");
        if (i < 0) return -1;
        m = Pattern.compile("=\\s*0x7f(\\w\\w)").matcher(t);
        return m.find(i) ? Integer.parseInt(m.group(1), 16) : -1;
    }

    static void log(String s) { System.out.println("[ResTypeSwap] " + s); }

    /**
     * Reads an unsigned little-endian 16-bit value.
     */
    static int u16(byte[] d, int o) { return (d[o] & 0xff) | (d[o + 1] & 0xff) << 8; }

    /**
     * Only package 0x7f ids change; the type byte a becomes b and b becomes a, while package and
     * entry bytes stay. With b = 4, 0x7f010003 becomes 0x7f040003; 0x0101xxxx is left as it is.
     */
    static int swapId(int v) {
        if ((v >>> 24) != 0x7f) return v;
        int t = (v >>> 16) & 0xff;
        if (t != a && t != b) return v;
        refs++;
        return (v & 0xff00ffff) | ((t == a ? b : a) << 16);
    }

    /** Res_value at o: swap the data of references and attribute references */
    static void swapValue(ByteBuffer bb, int o) {
        // Byte 3 of a Res_value is its data type; the four types listed hold a resource id in the
        // data word at offset 4, and other values are left alone.
        int type = bb.get(o + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) bb.putInt(o + 4, swapId(bb.getInt(o + 4)));
    }

    /** the type names of the (single) package of resources.arsc */
    static List<String> typeNames(byte[] arsc) {
        ByteBuffer bb = ByteBuffer.wrap(arsc).order(ByteOrder.LITTLE_ENDIAN);
        // Package chunks (0x0200) are searched for from the end of the table header, whose size is
        // at offset 2.
        int pkg = findChunk(bb, bb.getShort(2) & 0xffff, arsc.length, 0x0200);
        // The package header has an 8-byte chunk header, a 4-byte id and a 256-byte name; the next
        // int is the type string pool offset, relative to the package.
        return strings(bb, pkg + bb.getInt(pkg + 8 + 4 + 256));
    }

    static int findChunk(ByteBuffer bb, int from, int end, int type) {
        // Chunks are walked by adding each chunk's size, read at offset 4.
        for (int o = from; o < end; o += bb.getInt(o + 4))
            if ((bb.getShort(o) & 0xffff) == type) return o;
        throw new IllegalStateException("chunk " + Integer.toHexString(type) + " not found");
    }

    static List<String> strings(ByteBuffer bb, int pool) {
        // String pool header: count at 8, flags at 16, offset of string data at 20; the offset
        // array starts right after the header.
        int count = bb.getInt(pool + 8), flags = bb.getInt(pool + 16), start = bb.getInt(pool + 20);
        int hs = bb.getShort(pool + 2) & 0xffff;
        boolean utf8 = (flags & 0x100) != 0;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int o = pool + start + bb.getInt(pool + hs + 4 * i);
            if (utf8) {
                // A UTF-8 string starts with its UTF-16 length (skipped), then its byte length;
                // either one takes two bytes when the high bit is set, e.g. 0x81 0x05 gives (1 <<
                // 8) | 5 = 261.
                o += (bb.get(o) & 0x80) != 0 ? 2 : 1;
                int len = bb.get(o) & 0xff;
                if ((len & 0x80) != 0) { len = (len & 0x7f) << 8 | (bb.get(o + 1) & 0xff); o += 2; } else o++;
                byte[] s = new byte[len];
                bb.get(o, s);
                out.add(new String(s, StandardCharsets.UTF_8));
            } else {
                // A UTF-16 length takes a second 16-bit unit when bit 15 is set.
                int len = bb.getShort(o) & 0xffff;
                o += 2;
                if ((len & 0x8000) != 0) { len = (len & 0x7fff) << 16 | (bb.getShort(o) & 0xffff); o += 2; }
                char[] c = new char[len];
                for (int k = 0; k < len; k++) c[k] = bb.getChar(o + 2 * k);
                out.add(new String(c));
            }
        }
        return out;
    }

    static byte[] swapArsc(byte[] arsc) throws IOException {
        ByteBuffer bb = ByteBuffer.wrap(arsc).order(ByteOrder.LITTLE_ENDIAN);
        int hs = bb.getShort(2) & 0xffff;
        // The table header's package count is at offset 8.
        if (bb.getInt(8) != 1) throw new IllegalStateException("one package expected");
        int pkg = findChunk(bb, hs, arsc.length, 0x0200);
        int pkgHs = bb.getShort(pkg + 2) & 0xffff, pkgEnd = pkg + bb.getInt(pkg + 4);
        // type names: swap the offsets of names a and b in the type string pool
        int pool = pkg + bb.getInt(pkg + 8 + 4 + 256), poolHs = bb.getShort(pool + 2) & 0xffff;
        // Type id t is type pool index t - 1. Swapping the two offsets swaps the names without
        // moving string data, so the table size stays the same.
        int oa = bb.getInt(pool + poolHs + 4 * (a - 1)), ob = bb.getInt(pool + poolHs + 4 * (b - 1));
        bb.putInt(pool + poolHs + 4 * (a - 1), ob);
        bb.putInt(pool + poolHs + 4 * (b - 1), oa);
        // chunks of the package after its two string pools: swap ids and values, then order them by type id
        int keys = pkg + bb.getInt(pkg + 8 + 4 + 256 + 8);
        int first = keys + bb.getInt(keys + 4);
        TreeMap<Integer, ByteArrayOutputStream> byType = new TreeMap<>();
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        // Type spec (0x0202) and type (0x0201) chunks carry their type id at byte 8. They are
        // grouped by the new id, and the TreeMap writes them out in ascending id order; any other
        // chunks come after them.
        for (int o = first; o < pkgEnd; o += bb.getInt(o + 4)) {
            int ct = bb.getShort(o) & 0xffff, size = bb.getInt(o + 4);
            ByteArrayOutputStream dst = other;
            if (ct == 0x0202 || ct == 0x0201) {
                int t = bb.get(o + 8) & 0xff;
                if (t == a || t == b) bb.put(o + 8, (byte) (t == a ? b : a));
                dst = byType.computeIfAbsent(bb.get(o + 8) & 0xff, k -> new ByteArrayOutputStream());
                // Type spec chunks only get their id changed; type chunks also have their entries
                // rewritten. bb wraps arsc, so these edits are in place before the copy on the
                // next line.
                if (ct == 0x0201) swapTypeChunk(bb, o);
            }
            dst.write(arsc, o, size);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The package header and both string pools, including the swapped type names, are copied
        // as edited; the bytes after the package are copied unchanged.
        out.write(arsc, 0, first);
        for (ByteArrayOutputStream c : byType.values()) c.writeTo(out);
        other.writeTo(out);
        out.write(arsc, pkgEnd, arsc.length - pkgEnd);
        byte[] r = out.toByteArray();
        // Chunks are only moved, never resized, so any change in length means the walk went wrong.
        if (r.length != arsc.length) throw new IllegalStateException("size changed");
        return r;
    }

    static void swapTypeChunk(ByteBuffer bb, int o) {
        int hs = bb.getShort(o + 2) & 0xffff;
        // Flag 0x01 at byte 9 marks a sparse chunk; only dense offset arrays are handled.
        if ((bb.get(o + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
        // Entry count at 12 and entries start at 16; one 4-byte offset per entry follows the
        // header.
        int count = bb.getInt(o + 12), start = bb.getInt(o + 16);
        for (int i = 0; i < count; i++) {
            int off = bb.getInt(o + hs + 4 * i);
            // An offset of -1 means the entry has no value in this configuration.
            if (off == -1) continue;
            int e = o + start + off;
            int esize = bb.getShort(e) & 0xffff, flags = bb.getShort(e + 2) & 0xffff;
            // A map entry has its parent at e+8 and its count at e+12. Its maps start at e+esize,
            // 12 bytes each: a 4-byte name id, which is an attr id and is swapped, then an 8-byte
            // Res_value.
            if ((flags & 0x0001) != 0) {                 // map entry: parent, count, maps {name, value}
                bb.putInt(e + 8, swapId(bb.getInt(e + 8)));
                int n = bb.getInt(e + 12);
                for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                    bb.putInt(m, swapId(bb.getInt(m)));
                    swapValue(bb, m + 4);
                }
            } else {
                // A simple entry's Res_value follows the entry header directly.
                swapValue(bb, e + esize);
            }
        }
    }

    static void swapXml(ByteBuffer bb) {
        // The document chunk's total size, at offset 4, bounds the walk; the walk starts just
        // after the document header.
        int end = bb.getInt(4);
        for (int o = bb.getShort(2) & 0xffff; o < end; o += bb.getInt(o + 4)) {
            int ct = bb.getShort(o) & 0xffff, hs = bb.getShort(o + 2) & 0xffff, size = bb.getInt(o + 4);
            if (ct == 0x0180) {                          // resource map
                // The resource map holds one attr id per string after the header, and every one is
                // swapped.
                for (int m = o + hs; m < o + size; m += 4) bb.putInt(m, swapId(bb.getInt(m)));
            } else if (ct == 0x0102) {                   // start element: attributes
                int ext = o + hs;
                // The attribute extension has attributeStart at 8, attributeSize at 10 and
                // attributeCount at 12; each attribute's typed value starts at byte 12.
                int aStart = bb.getShort(ext + 8) & 0xffff, aSize = bb.getShort(ext + 10) & 0xffff;
                int aCount = bb.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < aCount; k++) swapValue(bb, ext + aStart + k * aSize + 12);
            } else if (ct == 0x0104) {                   // CDATA
                // The CDATA extension has a 4-byte string reference, then a Res_value.
                swapValue(bb, o + hs + 4);
            }
        }
    }
}
