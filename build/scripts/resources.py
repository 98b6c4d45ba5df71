#!/usr/bin/env python3
"""Helpers of resources.sh (Debian's aapt v1 and the library AARs).

fix AARS OUT FRAMEWORK    copy each AAR's res to OUT/aar-res/<name>/ in a form aapt1 links
                          (it knows neither AAPT2's tags nor attributes newer than the framework's
                          API 29); list the folders in link order in OUT/aar-res/dirs.txt
assets AARS OUT APP       OUT/assets: every AAR's assets/ and the app's APP (src/main/assets) in one folder
                          for aapt's -A (the app, then the first in link order, keeps a path that two share)
stale ROOT OUT            print 'stale' when the inputs of OUT/resources.ap_ changed since it was linked
appres ROOT OUT           OUT/app-res: src/main/res as aapt1 links it (see 'attr type' below)
retype OUT                OUT/link's APK and R.txt, with the pinned type ids, to OUT
r AARS OUT ROOT FRAMEWORK write OUT/generated-sources/r: an R per library package (from its R.txt,
                          values from the app's OUT/R.txt) and an R per project package that the
                          code uses as <pkg>.R but that has none in the tree (only the symbols used)
"""
import hashlib, os, re, shutil, struct, subprocess, sys, zipfile

MAX_API = 29
LEGACY = ('com.android.support.', 'android.arch.')  # linked after their androidx successors


def signature(*paths):
    """A digest of the names, sizes and times of the files under paths (a change in any changes it)."""
    h = hashlib.md5()
    for path in paths:
        if os.path.isfile(path):
            st = os.stat(path)
            h.update(('%s %d %d\n' % (path, st.st_size, st.st_mtime_ns)).encode())
            continue
        for d, dirs, files in os.walk(path):
            dirs.sort()
            for f in sorted(files):
                st = os.stat(os.path.join(d, f))
                h.update(('%s %d %d\n' % (os.path.join(d, f), st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def framework_symbols(framework, out):
    """{type: set(names)} of the framework, cached in OUT."""
    os.makedirs(out, exist_ok=True)
    cache = os.path.join(out, 'framework-symbols.txt')
    if not os.path.exists(cache) or os.stat(cache).st_mtime < os.stat(framework).st_mtime:
        dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True, check=True).stdout
        lines = sorted(set('%s %s %s' % m.groups() for m in re.finditer(r'spec resource (0x\w+) android:([\w-]+)/(\S+):', dump)))
        with open(cache + '.tmp', 'w') as f:
            f.write('\n'.join(lines) + '\n')
        os.replace(cache + '.tmp', cache)
    syms, ids = {}, {}
    for line in open(cache):
        rid, t, n = line.split()
        syms.setdefault(t, set()).add(n)
        if t == 'attr':
            ids[n] = int(rid, 16)
    return syms, ids


# ---------------------------------------------------------------- fix-ups

ANDROID_ATTR = re.compile(r'\s+android:([A-Za-z_][\w]*)\s*=\s*("[^"]*"|\'[^\']*\')')
ID_USE = re.compile(r'@id/([\w.]+)')


def drop_folder(name):
    m = re.search(r'-v(\d+)(?:-|$)', name)
    return m is not None and int(m.group(1)) > MAX_API


def fix_values(text, fw):
    attrs = fw.get('attr', set())
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    # <macro> is expanded where it is used (see fix_library) and dropped
    text = re.sub(r'<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>', '', text, flags=re.S)
    # <id name=".."/> -> <item type="id" name=".."/>
    text = re.sub(r'<id\b([^>]*?)\s*/>', r'<item type="id"\1/>', text)
    text = re.sub(r'<id\b([^>]*)>\s*</id>', r'<item type="id"\1/>', text)
    text = re.sub(r'<font\b([^>]*)>(.*?)</font>', r'<item type="font"\1>\2</item>', text, flags=re.S)
    # fractions in <dimen>
    text = re.sub(r'<dimen\b([^>]*)>\s*(-?[\d.]+%p?)\s*</dimen>', r'<item type="dimen" format="fraction"\1>\2</item>', text)
    # unitless numbers in <dimen>
    text = re.sub(r'<dimen\b([^>]*)>\s*(-?[\d.]+)\s*</dimen>', r'<item type="dimen" format="float"\1>\2</item>', text)

    # android:* attribute declarations: no format; dropped when the framework lacks them
    def android_attr(m):
        tag = m.group(0)
        name = re.search(r'name="android:([\w]+)"', tag).group(1)
        if name not in attrs:
            return ''
        return '<attr name="android:%s"/>' % name
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*?(?:/>|>.*?</attr>)', android_attr, text, flags=re.S)

    # style items the framework lacks
    def item(m):
        return '' if m.group(1) not in attrs else m.group(0)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)', item, text, flags=re.S)

    # duplicate attributes within a styleable
    def styleable(m):
        seen = set()

        def one(a):
            n = a.group(1)
            if n in seen:
                return ''
            seen.add(n)
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', one, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def fix_xml(text, fw):
    attrs = fw.get('attr', set())
    return ANDROID_ATTR.sub(lambda m: m.group(0) if m.group(1) in attrs else '', text)


def expand_macros(text, macros):
    if macros and '@macro/' in text:
        for _ in range(5):  # macros may name macros
            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_library(src, dst, fw, demote):
    """src: the AAR's res/, dst: the fixed copy (emptied first)."""
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    os.makedirs(dst)
    folders = [d for d in sorted(os.listdir(src)) if os.path.isdir(os.path.join(src, d)) and not drop_folder(d)]
    macros = {}
    for d in folders:
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                if f.endswith('.xml'):
                    t = open(os.path.join(src, d, f), encoding='utf-8').read()
                    if '<macro' in t:
                        for m in re.finditer(r'<macro\s+name="(\w+)"\s*>(.*?)</macro>', t, flags=re.S):
                            macros[m.group(1)] = m.group(2).strip()
    used, declared = set(), set()
    for d in folders:
        os.makedirs(os.path.join(dst, d))
        values = d.startswith('values')
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                try:
                    os.link(s, t)
                except OSError:
                    shutil.copyfile(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            text = expand_macros(text, macros)
            if values:
                text = fix_values(text, fw)
                if demote:
                    text = demote_attrs(text, demote)
            else:
                text = fix_xml(text, fw)
            used.update(ID_USE.findall(text))
            if values:
                declared.update(re.findall(r'<item\b(?=[^>]*\btype="id")[^>]*\bname="([^"]+)"', text))
            with open(t, 'w', encoding='utf-8') as o:
                o.write(text)
    missing = sorted(used - declared)
    if missing:
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        with open(os.path.join(dst, 'values', 'zz_aapt1_ids.xml'), 'w') as o:
            o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            o.writelines('    <item type="id" name="%s"/>\n' % n for n in missing)
            o.write('</resources>\n')


def link_order(names):
    return sorted(names, key=lambda n: (n.startswith(LEGACY), n))


ATTR_DEF = re.compile(r'<attr\b[^>]*?name="([\w.]+)"[^>]*?(?:/>|>(.*?)</attr>)', re.S)


def defined_attrs(src):
    """Attributes a library defines, read from its values/: 'name F' with a format or enum/flag
    values, 'name B' for a bare top-level declaration (format any)."""
    out = set()
    d = os.path.join(src, 'values')
    for f in (os.listdir(d) if os.path.isdir(d) else []):
        if f.endswith('.xml'):
            text = open(os.path.join(d, f), encoding='utf-8').read()
            for i, part in enumerate(re.split(r'(<declare-styleable\b.*?</declare-styleable>)', text, flags=re.S)):
                for m in ATTR_DEF.finditer(part):
                    if m.group(1).startswith('android:'):
                        continue
                    if 'format=' in m.group(0).split('>', 1)[0] or (m.group(2) or '').strip():
                        out.add(m.group(1) + ' F')
                    elif i % 2 == 0:
                        out.add(m.group(1) + ' B')
    return out


def demote_attrs(text, names):
    """An attribute that a library linked before this one defines becomes a plain reference."""
    def styleable(m):
        return ATTR_DEF.sub(lambda a: '<attr name="%s"/>' % a.group(1) if a.group(1) in names else a.group(0), m.group(0))
    parts = re.split(r'(<declare-styleable\b.*?</declare-styleable>)', text, flags=re.S)
    for i, p in enumerate(parts):
        if i % 2:
            parts[i] = styleable(re.match(r'.*', p, re.S))
        else:
            parts[i] = ATTR_DEF.sub(lambda a: '' if a.group(1) in names else a.group(0), p)
    return ''.join(parts)


def cmd_fix(aars, out, framework):
    fw, _ = framework_symbols(framework, out)
    base = os.path.join(out, 'aar-res')
    os.makedirs(base, exist_ok=True)
    me = signature(__file__, framework)
    names = [n for n in link_order(os.listdir(aars)) if os.path.isdir(os.path.join(aars, n, 'res'))]
    # attributes defined by more than one library: the first in link order keeps its definition
    owner, defs, sigs = {}, {}, {}
    for n in names:
        src, attrs = os.path.join(aars, n, 'res'), os.path.join(base, n + '.attrs')
        sigs[n] = me + ' ' + signature(src)
        stamp = os.path.join(base, n + '.stamp')
        old = open(stamp).read().split('\n', 1)[0] if os.path.exists(stamp) else None
        if old != sigs[n] or not os.path.exists(attrs):
            with open(attrs, 'w') as f:
                f.write('\n'.join(sorted(defined_attrs(src))))
        defs[n] = [line.split() for line in open(attrs).read().splitlines() if line]
        for a, kind in defs[n]:
            if a not in owner or (kind == 'F' and owner[a][1] == 'B'):
                owner[a] = (n, kind)
    for n in names:
        src, dst, stamp = os.path.join(aars, n, 'res'), os.path.join(base, n), os.path.join(base, n + '.stamp')
        sig = sigs[n] + '\n' + ' '.join(sorted(a for a, kind in defs[n] if owner[a][0] != n))
        if os.path.exists(stamp) and open(stamp).read() == sig:
            continue
        fix_library(src, dst, fw, set(sig.split('\n')[1].split()))
        with open(stamp, 'w') as f:
            f.write(sig)
    for n in os.listdir(base):  # libraries no longer there
        m = re.sub(r'\.(stamp|attrs)$', '', n)
        if m not in names and n != 'dirs.txt':
            p = os.path.join(base, n)
            shutil.rmtree(p) if os.path.isdir(p) else os.remove(p)
    text = ''.join(os.path.join(base, n) + '\n' for n in names)
    p = os.path.join(base, 'dirs.txt')
    if not os.path.exists(p) or open(p).read() != text:
        with open(p, 'w') as f:
            f.write(text)


def cmd_assets(aars, out, app):
    """OUT/assets: the AARs' assets/ and the app's merged; a path in two comes from the app, else the first in link order."""
    dst = os.path.join(out, 'assets')
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    os.makedirs(dst)
    for n in reversed(link_order(os.listdir(aars))):
        src = os.path.join(aars, n, 'assets')
        if os.path.isdir(src):
            shutil.copytree(src, dst, dirs_exist_ok=True)  # copies times too, so an unchanged set links no more
    if os.path.isdir(app):
        shutil.copytree(app, dst, dirs_exist_ok=True)  # an edited asset changes OUT/assets, which cmd_stale signs


def cmd_stale(root, out):
    """Print 'stale' (and note the inputs' signature for cmd_retype) when the link has to run."""
    base = os.path.join(out, 'aar-res')
    sig = signature(__file__, os.path.join(root, 'src/main/AndroidManifest.xml'), os.path.join(root, 'src/main/res'),
                    os.path.join(base, 'dirs.txt'), os.path.join(out, 'assets'), *sorted(os.path.join(base, n) for n in os.listdir(base) if n.endswith('.stamp')))
    done = os.path.join(out, 'link.sig')
    if not (os.path.exists(done) and open(done).read() == sig and os.path.exists(os.path.join(out, 'resources.ap_'))):
        with open(done + '.new', 'w') as f:
            f.write(sig)
        print('stale')


# ---------------------------------------------------------------- attr type
# aapt1 insists that attr is the package's first type (0x7f01); the pinned ids (values/public.xml)
# may put attr elsewhere (AAPT2 numbers types by name: anim 0x01 ... attr 0x04). The link then runs
# on a copy of the pins with the two type bytes exchanged, and the linked table, compiled XML and
# R.txt get them exchanged back: afterwards every id is the pinned one.

def cmd_appres(root, out):
    """OUT/app-res: src/main/res by symbolic links, public.xml with attr's type byte exchanged."""
    src, dst = os.path.join(os.path.abspath(root), 'src/main/res'), os.path.join(out, 'app-res')
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    os.makedirs(dst)
    for d in os.listdir(src):
        if d.startswith('values'):
            os.makedirs(os.path.join(dst, d))
            for f in os.listdir(os.path.join(src, d)):
                os.symlink(os.path.join(src, d, f), os.path.join(dst, d, f))
        else:
            os.symlink(os.path.join(src, d), os.path.join(dst, d))
    swap = ''
    pub = os.path.join(src, 'values', 'public.xml')
    if os.path.exists(pub):
        text = open(pub, encoding='utf-8').read()
        attr = {int(m.group(1), 16) for m in re.finditer(r'<public\s+type="attr"[^>]*\bid="0x7f([0-9a-fA-F]{2})', text)}
        if len(attr) == 1 and attr != {1}:
            a = attr.pop()
            swap = '%d %d' % (1, a)
            text = re.sub(r'(\bid="0x7f)([0-9a-fA-F]{2})', lambda m: m.group(1) + '%02x' % {1: a, a: 1}.get(int(m.group(2), 16), int(m.group(2), 16)), text)
            os.remove(os.path.join(dst, 'values', 'public.xml'))
            with open(os.path.join(dst, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
                f.write(text)
    with open(os.path.join(out, 'type-swap.txt'), 'w') as f:
        f.write(swap)


def swapper(swap):
    a, b = swap
    table = {a: b, b: a}

    def fix(rid):
        if rid >> 24 == 0x7f and (rid >> 16) & 0xff in table:
            return (rid & 0xff00ffff) | (table[(rid >> 16) & 0xff] << 16)
        return rid
    return fix


REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def fix_value(buf, off, fix):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REF_TYPES:
        struct.pack_into('<I', buf, off + 4, fix(struct.unpack_from('<I', buf, off + 4)[0]))


def retype_xml(data, fix):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos + 8 <= len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for o in range(pos + hsize, pos + size, 4):
                struct.pack_into('<I', buf, o, fix(struct.unpack_from('<I', buf, o)[0]))
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            astart, asize, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + astart + i * asize + 12, fix)
        elif ctype == 0x0104:  # CDATA
            fix_value(buf, pos + hsize + 4, fix)
        pos += size
    return bytes(buf)


def retype_arsc(data, fix, swap):
    buf = bytearray(data)
    out = bytearray(buf[:struct.unpack_from('<H', buf, 2)[0]])
    pos = len(out)
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        chunk = bytearray(buf[pos:pos + size])
        if ctype == 0x0200 and struct.unpack_from('<I', chunk, 8)[0] == 0x7f:
            chunk = retype_package(chunk, fix, swap)
        out += chunk
        pos += size
    return bytes(out)


def retype_package(pkg, fix, swap):
    hsize = struct.unpack_from('<H', pkg, 2)[0]
    type_strings = struct.unpack_from('<I', pkg, 8 + 4 + 256)[0]
    # type names: index = type id - 1
    sp = type_strings
    sp_hsize, = struct.unpack_from('<H', pkg, sp + 2)
    count, = struct.unpack_from('<I', pkg, sp + 8)
    i, j = swap[0] - 1, swap[1] - 1
    if max(i, j) < count:
        oi, oj = sp + sp_hsize + 4 * i, sp + sp_hsize + 4 * j
        a, b = struct.unpack_from('<I', pkg, oi)[0], struct.unpack_from('<I', pkg, oj)[0]
        struct.pack_into('<I', pkg, oi, b)
        struct.pack_into('<I', pkg, oj, a)
    head, groups, tail = [], {}, []
    pos, current = hsize, None
    while pos < len(pkg):
        ctype, chs, size = struct.unpack_from('<HHI', pkg, pos)
        chunk = bytearray(pkg[pos:pos + size])
        if ctype in (0x0202, 0x0201):  # type spec, type
            tid = swapper_id(chunk[8], swap)
            chunk[8] = tid
            if ctype == 0x0201:
                retype_entries(chunk, fix)
            current = tid
            groups.setdefault(tid, []).append(chunk)
        elif current is None:
            head.append(chunk)
        else:
            tail.append(chunk)
        pos += size
    body = b''.join(head) + b''.join(b''.join(groups[t]) for t in sorted(groups)) + b''.join(tail)
    out = bytearray(pkg[:hsize]) + body
    struct.pack_into('<I', out, 4, len(out))
    return out


def swapper_id(tid, swap):
    return {swap[0]: swap[1], swap[1]: swap[0]}.get(tid, tid)


def retype_entries(chunk, fix):
    hsize, = struct.unpack_from('<H', chunk, 2)
    flags = chunk[9]
    count, start = struct.unpack_from('<II', chunk, 12)
    for k in range(count):
        if flags & 0x01:  # sparse: u16 index, u16 offset/4
            off = struct.unpack_from('<H', chunk, hsize + 4 * k + 2)[0] * 4
        else:
            off = struct.unpack_from('<I', chunk, hsize + 4 * k)[0]
            if off == 0xffffffff:
                continue
        e = start + off
        esize, eflags = struct.unpack_from('<HH', chunk, e)
        if eflags & 0x0001:  # map entry: parent, count, then ResTable_map {name, Res_value}
            parent, n = struct.unpack_from('<II', chunk, e + 8)
            struct.pack_into('<I', chunk, e + 8, fix(parent))
            m = e + esize
            for _ in range(n):
                struct.pack_into('<I', chunk, m, fix(struct.unpack_from('<I', chunk, m)[0]))
                fix_value(chunk, m + 4, fix)
                m += 12
        else:
            fix_value(chunk, e + esize, fix)


def cmd_retype(out):
    """Move the link's OUT/link/{resources.ap_,R.txt} to OUT, with the type bytes exchanged back."""
    tmp = os.path.join(out, 'link')
    swap = open(os.path.join(out, 'type-swap.txt')).read().split()
    if not swap:
        os.replace(os.path.join(tmp, 'R.txt'), os.path.join(out, 'R.txt'))
        os.replace(os.path.join(tmp, 'resources.ap_'), os.path.join(out, 'resources.ap_'))
        os.replace(os.path.join(out, 'link.sig.new'), os.path.join(out, 'link.sig'))
        return
    swap = tuple(int(x) for x in swap)
    fix = swapper(swap)
    with zipfile.ZipFile(os.path.join(tmp, 'resources.ap_')) as zin, \
            zipfile.ZipFile(os.path.join(tmp, 'retyped.ap_'), 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = retype_arsc(data, fix, swap)
            elif info.filename.endswith('.xml') and not info.filename.startswith('assets/'):
                data = retype_xml(data, fix)
            zout.writestr(info, data, compress_type=info.compress_type)
    lines = []
    for line in open(os.path.join(tmp, 'R.txt')):
        lines.append(re.sub(r'0x[0-9a-fA-F]{8}', lambda m: '0x%08x' % fix(int(m.group(0), 16)), line))
    with open(os.path.join(out, 'R.txt'), 'w') as f:
        f.writelines(lines)
    os.replace(os.path.join(tmp, 'retyped.ap_'), os.path.join(out, 'resources.ap_'))
    os.remove(os.path.join(tmp, 'resources.ap_'))
    os.replace(os.path.join(out, 'link.sig.new'), os.path.join(out, 'link.sig'))


# ---------------------------------------------------------------- R classes

def read_rtxt(path):
    """[(kind, type, name, value)] in file order; value is an int or a list of ints (ids are written in hex, a
    styleable's indices in decimal)."""
    out = []
    for line in open(path):
        f = line.split(None, 3)
        if len(f) < 4:
            continue
        if f[0] == 'int[]':
            out.append(('int[]', f[1], f[2], [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', f[3])]))
        else:
            out.append(('int', f[1], f[2], int(f[3].strip(), 0)))
    return out


def java_r(pkg, classes, cls='R'):
    """classes: {type: [(kind, name, value)]}"""
    out = ['/* Written by build/scripts/resources.py from R.txt. */\npackage %s;\n\npublic final class %s {\n' % (pkg, cls)]
    for t in sorted(classes):
        out.append('    public static final class %s {\n' % t)
        for kind, n, v in classes[t]:
            if kind == 'int[]':
                out.append('        public static final int[] %s = { %s };\n' % (n, ', '.join('0x%08x' % x for x in v)))
            elif t == 'styleable':
                out.append('        public static final int %s = %d;\n' % (n, v))
            else:
                out.append('        public static final int %s = 0x%08x;\n' % (n, v))
        out.append('    }\n')
    out.append('}\n')
    return ''.join(out)


def library_r(rtxt_files, app, app_styleable, fw_attr_ids, stats):
    classes = {}
    seen = set()
    for path in rtxt_files:
        rows = read_rtxt(path)
        i = 0
        while i < len(rows):
            kind, t, n, v = rows[i]
            i += 1
            if t != 'styleable':
                if (t, n) in seen:
                    continue
                seen.add((t, n))
                val = app.get((t, n))
                if val is None:
                    stats['unlinked'].append('%s %s' % (t, n))
                    val = 0
                classes.setdefault(t, []).append(('int', n, val))
                continue
            if kind != 'int[]':
                continue  # index rows are read with their array
            children = []
            while i < len(rows) and rows[i][0] == 'int' and rows[i][1] == 'styleable' and rows[i][2].startswith(n + '_'):
                children.append((rows[i][2][len(n) + 1:], rows[i][3]))
                i += 1
            if ('styleable', n) in seen:
                continue
            seen.add(('styleable', n))
            entries = []
            for attr, index in children:
                old = v[index] if index < len(v) else 0
                if old >> 24 == 0x01:  # framework attribute: its real id
                    rid = old
                elif attr.startswith('android_') and attr[8:] in fw_attr_ids:
                    rid = fw_attr_ids[attr[8:]]
                else:
                    rid = app.get(('attr', attr))
                    if rid is None:
                        stats['unlinked'].append('attr %s' % attr)
                        rid = 0
                entries.append((rid, attr))
            entries.sort()
            classes.setdefault('styleable', []).append(('int[]', n, [r for r, _ in entries]))
            for k, (_, attr) in enumerate(entries):
                classes['styleable'].append(('int', n + '_' + attr, k))
    return classes


PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMPORT = re.compile(r'^\s*import\s+([\w.]+)\.(R(?:_2)?)(?:\.(\w+))?(?:\s+as\s+(\w+))?\s*;?\s*$', re.M)
FQ_REF = re.compile(r'(?<![\w.])((?:[a-z_]\w*\.)+)(R(?:_2)?)\.(\w+)\.(\w+)')


def project_refs(src_root, skip):
    """{(pkg, class): set((type, name))} the code uses from <pkg>.R (or <pkg>.R_2), for packages
    not in skip (R_2, which aapt names no package's R, is written wherever the code uses it)."""
    refs = {}
    for d, _, files in os.walk(src_root):
        for f in files:
            if not (f.endswith('.java') or f.endswith('.kt')):
                continue
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            if 'R.' not in text and '.R' not in text and 'R_2' not in text:
                continue
            m = PKG.search(text)
            pkg = m.group(1) if m else ''
            names = {}      # simple name in this file -> (owner package, fixed type or None)
            for im in IMPORT.finditer(text):
                owner, cls, nested, alias = im.groups()
                if nested:
                    names[alias or nested] = (owner, cls, nested)
                else:
                    names[alias or cls] = (owner, cls, None)
            names.setdefault('R', (pkg, 'R', None))
            names.setdefault('R_2', (pkg, 'R_2', None))
            for simple, (owner, cls, nested) in names.items():
                if cls == 'R' and owner in skip or owner in ('android', ''):
                    continue
                if nested:
                    found = [(nested, n) for n in re.findall(r'(?<![\w.])%s\.(\w+)' % re.escape(simple), text)]
                else:
                    found = re.findall(r'(?<![\w.])%s\.(\w+)\.(\w+)' % re.escape(simple), text)
                if found:
                    refs.setdefault((owner, cls), set()).update(found)
            for owner, cls, t, n in FQ_REF.findall(text):
                owner = owner[:-1]
                if not (cls == 'R' and owner in skip or owner in ('android', '')):
                    refs.setdefault((owner, cls), set()).add((t, n))
    return refs


def manifest_package(path):
    m = re.search(r'<manifest\b[^>]*?\bpackage\s*=\s*"([^"]+)"', open(path, encoding='utf-8').read(), re.S)
    return m.group(1) if m else None


def write_if_changed(path, text):
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def cmd_r(aars, out, root, framework):
    rtxt = os.path.join(out, 'R.txt')
    gen = os.path.join(out, 'generated-sources', 'r')
    stamp = os.path.join(out, 'r.stamp')
    src_root = os.path.join(root, 'src/main/java')
    lib_files = [os.path.join(aars, n, f) for n in sorted(os.listdir(aars)) for f in ('R.txt', 'AndroidManifest.xml')]
    sig = signature(__file__, rtxt, src_root, *[f for f in lib_files if os.path.exists(f)])
    if os.path.exists(stamp) and open(stamp).read() == sig:
        return
    _, fw_attr_ids = framework_symbols(framework, out)
    app, app_styleable = {}, {}
    for kind, t, n, v in read_rtxt(rtxt):
        (app_styleable if kind == 'int[]' else app)[(t, n)] = v

    # packages that have R sources in the tree (R.java, R_2) are left as they are; the fields of a
    # committed R$string.java ... stand, with their values, in the R class written for its package
    committed, dollar = set(), {}
    for d, _, files in os.walk(src_root):
        for f in files:
            if f in ('R.java', 'R.kt') or f.startswith('R$'):
                t = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                m = PKG.search(t)
                if m and f.startswith('R$'):
                    fields = dollar.setdefault(m.group(1), {}).setdefault(f[2:-5], {})
                    fields.update((n, int(v)) for n, v in re.findall(r'\b(\w+)\s*=\s*(-?\d+)\s*;', t))
                elif m:
                    committed.add(m.group(1))

    libs = {}
    for n in sorted(os.listdir(aars)):
        r, mf = os.path.join(aars, n, 'R.txt'), os.path.join(aars, n, 'AndroidManifest.xml')
        if os.path.exists(r) and os.path.exists(mf) and os.path.getsize(r) > 0:
            p = manifest_package(mf)
            if p:
                libs.setdefault(p, []).append(r)
    written = {}
    stats = {'unlinked': []}
    for pkg, files in libs.items():
        if pkg in committed or pkg in dollar:
            print('resources.py: not writing %s.R for a library: the tree has R sources there' % pkg, file=sys.stderr)
            continue
        written[pkg] = java_r(pkg, library_r(files, app, app_styleable, fw_attr_ids, stats))

    refs = project_refs(src_root, committed | set(libs) | {'android', ''})
    for pkg in dollar:
        refs.setdefault((pkg, 'R'), set())
    missing = []
    for (pkg, cls), syms in refs.items():
        classes = {}
        for t, n in sorted(syms):
            if (t, n) in app:
                classes.setdefault(t, []).append(('int', n, app[(t, n)]))
            elif (t, n) in app_styleable:
                classes.setdefault(t, []).append(('int[]', n, app_styleable[(t, n)]))
            else:
                missing.append('%s %s %s' % (pkg if cls == 'R' else pkg + '.' + cls, t, n))
        for t, fields in dollar.get(pkg, {}).items() if cls == 'R' else ():
            rows = [r for r in classes.get(t, []) if r[1] not in fields]
            classes[t] = rows + [('int', n, v) for n, v in sorted(fields.items())]
        if classes:
            written[pkg if cls == 'R' else (pkg, cls)] = java_r(pkg, classes, cls)

    keep = set()
    for key, text in written.items():
        pkg, cls = key if isinstance(key, tuple) else (key, 'R')
        p = os.path.join(gen, *pkg.split('.'), cls + '.java')
        keep.add(p)
        write_if_changed(p, text)
    for d, _, files in os.walk(gen):
        for f in files:
            if os.path.join(d, f) not in keep:
                os.remove(os.path.join(d, f))
    with open(os.path.join(out, 'R-not-linked.txt'), 'w') as f:
        f.write('# library symbols given 0 (their resource was dropped for aapt1)\n')
        f.writelines(sorted('library %s\n' % x for x in set(stats['unlinked'])))
        f.write('# symbols the project code names that no resource provides (left out of the R classes)\n')
        f.writelines('%s\n' % x for x in sorted(missing))
    with open(stamp, 'w') as f:
        f.write(sig)
    print('resources.py: R classes for %d library and %d project packages; %d library symbols not linked (0); '
          '%d project references not linked (left out); see R-not-linked.txt'
          % (sum(1 for p in written if p in libs), sum(1 for p in written if p not in libs), len(stats['unlinked']), len(missing)))


if __name__ == '__main__':
    cmd, args = sys.argv[1], sys.argv[2:]
    {'fix': cmd_fix, 'assets': cmd_assets, 'stale': cmd_stale, 'appres': cmd_appres, 'retype': cmd_retype, 'r': cmd_r}[cmd](*args)
