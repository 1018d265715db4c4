#!/usr/bin/env python3
"""Maven-only Android resource step (aapt v1), run by exec-maven-plugin in generate-sources.

1. Parse the hand-written R.java (source of truth for ids) and write
   <gen-res>/values/public.xml pinning every constant, plus placeholders.xml declaring
   every pinned name that no resource defines (aapt v1 rejects a <public> for an undefined
   name, and an unreserved slot would be handed to some other resource).
2. Unzip the AARs copied by maven-dependency-plugin (<aar-dir>/<scope>/<artifact>.aar):
   res/ dirs and package names for aapt; classes.jar + libs/*.jar extracted into
   target/classes (test scope: target/test-classes), so javac, kotlinc and surefire see them.
3. Run `aapt package` -> resources apk (.ap_) for Robolectric and R.txt (the full symbol
   table); check that every id in R.java came out exactly as pinned (aapt's own R.java for
   the app is thrown away: the hand-written one stays); write each library's R class
   (its own R.txt symbols, values from the table) into target/generated-sources/r.
"""
import argparse, glob, hashlib, io, os, re, shutil, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

ap = argparse.ArgumentParser()
ap.add_argument('--basedir', default='.')
ap.add_argument('--r-java', default='src/main/java/cc/calraria/stormmedia/R.java')
ap.add_argument('--res', default='src/main/res')
ap.add_argument('--assets', default='src/main/assets')
ap.add_argument('--manifest', default='src/main/AndroidManifest.xml')
ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
ap.add_argument('--aapt', default='aapt')
ap.add_argument('--build-dir', default='target')
ap.add_argument('--sources', nargs='*', default=[])
args = ap.parse_args()
os.chdir(args.basedir)
B = args.build_dir
GEN_RES, AAR_DIR, R_OUT = f'{B}/generated-res', f'{B}/aar', f'{B}/generated-sources/r'
APK, SCRATCH = f'{B}/resources.ap_', f'{B}/aapt-scratch'
t0 = time.time()

# ---- 0. the compiled sources: every file of --sources, linked into one tree ----
SRC = f'{B}/included-sources'
shutil.rmtree(SRC, ignore_errors=True)
for root in args.sources:
    for p in sorted(os.path.join(dp, f) for dp, dn, fs in os.walk(root) for f in fs):
        rel = os.path.relpath(p, root)
        os.makedirs(os.path.dirname(f'{SRC}/{rel}'), exist_ok=True)
        os.symlink(os.path.abspath(p), f'{SRC}/{rel}')

def die(msg):
    sys.exit(f'[android_res] ERROR: {msg}')

# ---- up to date? (inputs: this script, R.java, manifest, res, assets, the copied .aar files) ----
def tree(root):
    return sorted(os.path.join(dp, f) for dp, dn, fs in os.walk(root) for f in fs)
inputs = [__file__, args.r_java, args.manifest, args.framework] + tree(args.res) + tree(args.assets) \
    + sorted(glob.glob(f'{AAR_DIR}/*/*.aar'))
sig = hashlib.sha1('\n'.join(f'{p} {os.stat(p).st_size} {os.stat(p).st_mtime_ns}'
                              for p in inputs).encode()).hexdigest()
STAMP, MARKS = f'{B}/android_res.stamp', [f'{B}/classes/META-INF/aar-classes.stamp']
if glob.glob(f'{AAR_DIR}/test/*.aar'):
    MARKS.append(f'{B}/test-classes/META-INF/aar-classes.stamp')
if (os.path.isfile(STAMP) and open(STAMP).read() == sig and os.path.isfile(APK)
        and os.path.isdir(R_OUT) and all(map(os.path.isfile, MARKS))):
    print('[android_res] up to date')
    sys.exit(0)

# ---- 1. R.java -> {type: {field: id}} (comments stripped; int[] and styleable skipped) ----
src = re.sub(r'/\*.*?\*/|//[^\n]*', '', open(args.r_java, encoding='utf-8').read(), flags=re.S)
pinned, cls = {}, None
for m in re.finditer(r'\bclass\s+(\w+)|\bint\s+(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;', src):
    if m.group(1):
        cls = m.group(1)
    elif cls not in (None, 'R', 'styleable'):
        pinned.setdefault(cls, {})[m.group(2)] = int(m.group(3), 0)
seen = {}
for t, fields in pinned.items():
    for f, v in fields.items():
        if v >> 24 != 0x7f:
            die(f'R.{t}.{f}=0x{v:08x} is not an app id (0x7f......)')
        if v in seen:
            die(f'R.{t}.{f} and R.{seen[v]} share 0x{v:08x}')
        seen[v] = f'{t}.{f}'
for t, fields in pinned.items():
    tids = {v >> 16 & 0xff for v in fields.values()}
    if len(tids) != 1:
        die(f'R.{t} mixes type ids {sorted(tids)}')
    if (t == 'attr') != (tids == {1}):  # aapt v1 aborts: "First type is not attr!"
        die(f'aapt v1 needs attr as type 0x01 and only attr there; R.{t} uses 0x{min(tids):02x}')

# Jetifier's work for the libraries built on the old support library (Snowplow): their old
# class names are renamed to the androidx ones in each class file's constant pool.
JETIFY = [(b'android/arch/lifecycle/', b'androidx/lifecycle/'), (b'android/support/annotation/', b'androidx/annotation/')]
CP_SIZE = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}
def jetify(path):
    b = open(path, 'rb').read()
    if not any(old in b for old, _ in JETIFY):
        return
    out, i, k, n = bytearray(b[:10]), 10, 1, int.from_bytes(b[8:10], 'big')
    while k < n:
        if b[i] == 1:  # CONSTANT_Utf8: u2 length + bytes
            ln = int.from_bytes(b[i + 1:i + 3], 'big')
            u = b[i + 3:i + 3 + ln]
            for old, new in JETIFY:
                u = u.replace(old, new)
            out += b'\x01' + len(u).to_bytes(2, 'big') + u
            i += 3 + ln
        else:
            out += b[i:i + CP_SIZE[b[i]]]
            k += b[i] in (5, 6)  # long and double take two slots
            i += CP_SIZE[b[i]]
        k += 1
    open(path, 'wb').write(out + b[i:])

# ---- 2. AARs: package, res dir, classes ----
aars = []  # (scope, dir, package, has_res, has_symbols)
for scope in sorted(os.listdir(AAR_DIR)) if os.path.isdir(AAR_DIR) else []:
    for name in sorted(os.listdir(f'{AAR_DIR}/{scope}')):
        if not name.endswith('.aar'):
            continue
        aar, d = f'{AAR_DIR}/{scope}/{name}', f'{AAR_DIR}/{scope}/{name[:-4]}'
        if not os.path.isdir(d) or os.path.getmtime(d) < os.path.getmtime(aar):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                jar = zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) if 'classes.jar' in z.namelist() else None
                old_support = jar is not None and any(re.search(rb'android/support/(?!annotation/)', jar.read(n))
                                                      for n in jar.namelist() if n.endswith('.class'))
            if old_support:  # built on the old support library (not only its annotations): jetify it first
                jetified = f'{B}/jetified/{name}'
                os.makedirs(f'{B}/jetified', exist_ok=True)
                subprocess.run(['java', '-cp', f'{B}/jetifier/*', 'tools/Jetify.java', aar, jetified], check=True)
            with zipfile.ZipFile(jetified if old_support else aar) as z:
                z.extractall(d)
            # aapt v1 compat for aapt2-era AARs: (a) a format on an android: attr inside
            # declare-styleable (constraintlayout 2.x) reads as "Attribute ... already defined";
            # (b) the <id name=".."/> shorthand (lifecycle 2.3+) is "Found tag id where item is expected".
            for vx in glob.glob(f'{d}/res/values*/*.xml'):
                x = open(vx, encoding='utf-8').read()
                y = re.sub(r'<attr\b[^>]*\bname="android:[^>]*>',
                           lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), x)
                y = re.sub(r'<id\b', '<item type="id"', y).replace('</id>', '</item>')
                if y != x:
                    open(vx, 'w', encoding='utf-8').write(y)
        pkg = ET.parse(f'{d}/AndroidManifest.xml').getroot().get('package')
        has_res = os.path.isdir(f'{d}/res') and any(os.scandir(f'{d}/res'))
        has_sym = os.path.isfile(f'{d}/R.txt') and os.path.getsize(f'{d}/R.txt') > 0
        aars.append((scope, d, pkg, has_res, has_sym))
        dest = f'{B}/test-classes' if scope == 'test' else f'{B}/classes'
        libs = f'{d}/libs'
        jars = [f'{d}/classes.jar'] + ([f'{libs}/{j}' for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
                                       if os.path.isdir(libs) else [])
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(dest, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
                    for n in z.namelist():
                        if n.endswith('.class'):
                            jetify(f'{dest}/{n}')
res_aars = [a for a in aars if a[0] != 'test' and a[3]]
extra_pkgs = sorted({a[2] for a in aars if a[0] != 'test' and a[4] and a[2]})

# ---- defined resource names (app + AAR res), to map field names and find undefined pins ----
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool',
              'integer': 'integer', 'style': 'style', 'attr': 'attr', 'drawable': 'drawable',
              'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'fraction': 'fraction', 'enum': 'id', 'flag': 'id'}
defined, used_ids = {}, set()
for rd in [args.res] + [a[1] + '/res' for a in res_aars]:
    for sub in os.listdir(rd) if os.path.isdir(rd) else []:
        t = sub.split('-')[0]
        for fn in os.listdir(f'{rd}/{sub}'):
            p = f'{rd}/{sub}/{fn}'
            if fn.endswith('.xml'):  # @+id/x defines x; a forward @id/x needs x declared (aapt2-era AARs)
                used_ids.update(re.findall(r'@\+?id/([\w.]+)', open(p, encoding='utf-8').read()))
            if t == 'values':
                for e in ET.parse(p).getroot().iter():
                    n = e.get('name')
                    kind = e.get('type') if e.tag == 'item' else VALUE_TAGS.get(e.tag)
                    if n and kind and ':' not in n:
                        defined.setdefault(kind, set()).add(n)
            else:
                defined.setdefault(t, set()).add(fn.split('.')[0])

defined.setdefault('id', set()).update(used_ids)

def field(n):
    return re.sub(r'[.:-]', '_', n)

# ---- public.xml + placeholders.xml ----
shutil.rmtree(GEN_RES, ignore_errors=True)
os.makedirs(f'{GEN_RES}/values')
pub, ph, undefined, id_names = [], [], [], set(used_ids)
for t in sorted(pinned):
    by_field = {field(n): n for n in defined.get(t, ())}
    for f, v in sorted(pinned[t].items(), key=lambda kv: kv[1]):
        n = by_field.get(f, f)
        pub.append(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>')
        if t == 'id':
            id_names.add(n)  # declared below; harmless when a layout defines it too
        elif f not in by_field:
            undefined.append(f'{t}/{n}')
            ph.append({'attr': f'  <attr name="{n}"/>', 'style': f'  <style name="{n}"/>'}
                      .get(t, f'  <item type="{t}" name="{n}">@null</item>'))
ph += [f'  <item type="id" name="{n}"/>' for n in sorted(id_names)]
with open(f'{GEN_RES}/values/public.xml', 'w') as fh:
    fh.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated from R.java -->\n<resources>\n'
             + '\n'.join(pub) + '\n</resources>\n')
with open(f'{GEN_RES}/values/placeholders.xml', 'w') as fh:
    fh.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- pinned names no resource defines -->\n'
             '<resources>\n' + '\n'.join(ph) + '\n</resources>\n')
if undefined:
    print(f'[android_res] WARNING: {len(undefined)} R.java entries have no resource, reserved with '
          f'@null placeholders: {", ".join(undefined)}')

# ---- 3. aapt: resources apk + R.txt (the app's R.java goes to a scratch dir and is dropped) ----
shutil.rmtree(R_OUT, ignore_errors=True)
shutil.rmtree(SCRATCH, ignore_errors=True)
os.makedirs(SCRATCH)
cmd = [args.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', args.manifest, '-I', args.framework, '-F', APK, '-J', SCRATCH,
       '--output-text-symbols', B, '-S', GEN_RES, '-S', args.res]
for a in res_aars:
    cmd += ['-S', a[1] + '/res']
for assets in [args.assets] + [f'{a[1]}/assets' for a in aars if a[0] != 'test']:
    if os.path.isdir(assets):  # Robolectric reads assets from the .ap_, not android_merged_assets
        cmd += ['-A', assets]
with open(f'{B}/aapt-command.txt', 'w') as fh:
    fh.write(' '.join(cmd) + '\n')
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    print('\n'.join([l for l in (r.stdout + r.stderr).splitlines() if l.strip()][-60:]), file=sys.stderr)
    die(f'aapt failed ({r.returncode}); command in {B}/aapt-command.txt')
shutil.rmtree(SCRATCH)

# ---- check: every R.java constant came out as pinned ----
table = {}  # (type, name) -> (java type, value) from the app's R.txt
for line in open(f'{B}/R.txt'):
    k, t, n, v = line.split(None, 3)
    table[(t, n)] = (k, v.strip())
bad = [f'R.{t}.{f}: R.java 0x{v:08x} != aapt {table.get((t, f), ("", "none"))[1]}'
       for t in pinned for f, v in pinned[t].items() if table.get((t, f), ('', ''))[1] != f'0x{v:08x}']
if bad:
    die('ids not as pinned:\n  ' + '\n  '.join(bad))

# ---- library R classes, as AGP makes them: each AAR's own symbols (its R.txt), values from our table ----
lost = set()
for pkg in extra_pkgs:
    if glob.glob(f'{SRC}/{pkg.replace(".", "/")}/R.java'):  # the sources hold this library's R
        continue
    syms = {}
    for a in aars:
        if a[2] == pkg and a[0] != 'test' and a[4]:
            for line in open(f'{a[1]}/R.txt'):
                k, t, n, _ = line.split(None, 3)
                if (t, n) in table:
                    syms.setdefault(t, {})[n] = table[(t, n)]
                else:
                    lost.add(f'{pkg}:{t}/{n}')
    body = ''.join(f'    public static final class {t} {{\n'
                   + ''.join(f'        public static final {k} {n} = {v};\n' for n, (k, v) in sorted(syms[t].items()))
                   + '    }\n' for t in sorted(syms))
    os.makedirs(f'{R_OUT}/{pkg.replace(".", "/")}', exist_ok=True)
    with open(f'{R_OUT}/{pkg.replace(".", "/")}/R.java', 'w') as fh:
        fh.write(f'/* generated by android_res.py from R.txt */\npackage {pkg};\n\n'
                 f'public final class R {{\n    private R() {{}}\n{body}}}\n')
if lost:
    print(f'[android_res] WARNING: {len(lost)} library R.txt symbols are not in the table (left out), '
          f'e.g. {sorted(lost)[:5]}')
for m in MARKS:
    os.makedirs(os.path.dirname(m), exist_ok=True)
    open(m, 'w').close()
open(STAMP, 'w').write(sig)
missing_r = sorted({t for (t, n) in table} - set(pinned) - {'styleable'})
print(f'[android_res] {len(aars)} AARs ({len(res_aars)} with res), {len(extra_pkgs)} library R classes, '
      f'{sum(map(len, pinned.values()))} ids pinned from R.java, all as pinned; '
      f'{len(table)} symbols in table; {time.time() - t0:.1f}s')
if missing_r:
    print(f'[android_res] note: types in the table but not in R.java (ids not pinned): {", ".join(missing_r)}')
