#!/usr/bin/env python3
"""Build step of the libs module: unpacks the AARs that maven-dependency-plugin copied, merges their
classes into target/classes, rewrites the library resources that Debian's aapt v10 cannot read, runs
aapt over the app's resources and the libraries' to make R for every package and resources.ap_, and
writes Robolectric's test_config.properties. Usage: resources.py <libs module dir> <project root>."""
import glob, os, re, shutil, subprocess, sys, zipfile

mod, root = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
tgt = os.path.join(mod, 'target')
classes, unpacked = os.path.join(tgt, 'classes'), os.path.join(tgt, 'aar')
rdir, apk = os.path.join(tgt, 'generated-sources', 'r'), os.path.join(tgt, 'resources.ap_')
framework = '/usr/share/android-framework-res/framework-res.apk'
app_pkg = 'com.calvevik.one'
os.makedirs(classes, exist_ok=True)
inputs = [os.path.join(root, 'src', 'main', d) for d in ('res', 'assets', 'AndroidManifest.xml')] + [os.path.join(tgt, 'aars'), __file__]
newest = max(os.path.getmtime(os.path.join(d, f)) for top in inputs if os.path.exists(top)
             for d, _, fs in (os.walk(top) if os.path.isdir(top) else [(os.path.dirname(top), [], [os.path.basename(top)])])
             for f in fs + ['.'])
stamp = os.path.join(tgt, 'resources.stamp')
if os.path.exists(stamp) and os.path.exists(apk) and os.path.getmtime(stamp) >= newest:
    sys.exit(0)


def merge_jar(data):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith('/') or n.upper().startswith('META-INF/MANIFEST') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n):
                continue
            out = os.path.join(classes, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


libs = []
shutil.rmtree(unpacked, ignore_errors=True)
for aar in sorted(glob.glob(os.path.join(tgt, 'aars', '*.aar'))):
    d = os.path.join(unpacked, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
        if os.path.exists(jar):
            merge_jar(jar)
    libs.append(d)

framework_attrs = set(re.findall(r'spec resource 0x01[0-9a-f]+ android:attr/(\w+)',
                                 subprocess.run(['aapt', 'd', 'resources', framework], capture_output=True, text=True).stdout))


def fix_res(res):
    for q in glob.glob(os.path.join(res, '*-v*')):
        m = re.search(r'-v(\d+)$', q)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(q)
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)

        def styleable(m):
            body = re.sub(r'<attr\s[^>]*?name="android:(\w+)"[^>]*/>',
                          lambda a: f'<attr name="android:{a.group(1)}"/>' if a.group(1) in framework_attrs else '', m.group(0))
            return body
        t = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, t, flags=re.S)
        if os.path.basename(os.path.dirname(f)).startswith('layout'):
            t = t.replace('"@id/', '"@+id/')
        t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


res_dirs, extra, lib_rtxt = [], [], []
for d in libs:
    res = os.path.join(d, 'res')
    rtxt = os.path.join(d, 'R.txt')
    if os.path.isdir(res) and os.listdir(res):
        fix_res(res)
        res_dirs.append(res)
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        lib_rtxt.append(rtxt)
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
        extra.append(pkg)
src = os.path.join(root, 'src', 'main', 'java')
modules = subprocess.run(['grep', '-rhoE', r'com\.calvevik\.[A-Za-z_.]+\.R\b', src], capture_output=True, text=True).stdout
extra = sorted((set(extra) | {m[:-len('.R')] for m in modules.splitlines()}) - {app_pkg})

shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
assets = os.path.join(root, 'src', 'main', 'assets')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-S', os.path.join(root, 'src', 'main', 'res')]
for r in res_dirs:
    cmd += ['-S', r]
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-I', framework, '-J', rdir, '--extra-packages', ':'.join(extra), '-F', apk]
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode:
    sys.stderr.write(p.stderr)
    sys.exit(p.returncode)

# Framework attrs that this framework-res lacks (android:lStar) were dropped from the styleables
# above; put their indexes back into every generated R so that library code reading them works.
missing = {}
for rtxt in lib_rtxt:
    for line in open(rtxt):
        m = re.match(r'int styleable (\w+)_android_(\w+) (\d+)', line)
        if m and m.group(2) not in framework_attrs:
            missing.setdefault(m.group(1), set()).add(m.group(2))
known_ids = {'lStar': 0x01010647}
for rjava in glob.glob(os.path.join(rdir, '**', 'R.java'), recursive=True):
    s = open(rjava).read()
    for styl, attrs in missing.items():
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styl, s)
        if not m:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        names = {}
        for fm in re.finditer(r'public static( final)? int %s_(\w+)\s*=\s*(\d+);' % styl, s):
            names[fm.group(2)] = ids[int(fm.group(3))]
        for a in attrs:
            if a in known_ids and 'android_' + a not in names:
                names['android_' + a] = known_ids[a]
        order = sorted(names.items(), key=lambda kv: kv[1])
        s = s[:m.start()] + m.group(1) + ', '.join('0x%08x' % v for _, v in order) + m.group(3) + s[m.end():]
        idx = {n: i for i, (n, _) in enumerate(order)}
        s = re.sub(r'(public static( final)? int %s_(\w+)\s*=\s*)(\d+);' % styl,
                   lambda fm: fm.group(1) + str(idx[fm.group(3)]) + ';', s)
        decl = re.search(r'public static final int\[\] %s = \{[^}]*\};' % styl, s)
        for n in names:
            if not re.search(r'int %s_%s\s*=' % (styl, n), s):
                s = s[:decl.end()] + '\n        public static final int %s_%s = %d;' % (styl, n, idx[n]) + s[decl.end():]
    open(rjava, 'w').write(s)

cfg = os.path.join(tgt, 'test-config', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
            f'android_merged_assets={assets}\nandroid_custom_package={app_pkg}\n')
open(stamp, 'w').close()
