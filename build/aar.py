"""Makes the AARs that Maven copied to target/aar usable: puts their classes where javac and
surefire see them, and links the app's and the libraries' resources with Debian's aapt into the
R classes and the resource file that Robolectric reads."""
import glob, os, re, subprocess, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_classes(jar_bytes, dest):
    with zipfile.ZipFile(jar_bytes) as jar:
        for name in jar.namelist():
            if name.endswith('.class') and not name.startswith('META-INF/'):
                jar.extract(name, dest)


res_dirs, packages = [], []
for scope, dest in (('main', T + '/classes'), ('test', T + '/test-classes')):
    for aar in sorted(glob.glob(f'{T}/aar/{scope}/*.aar')):
        if scope == 'test' and os.path.exists(aar.replace('/test/', '/main/')):
            continue
        out = f'{T}/aar/x/{os.path.basename(aar)[:-4]}'
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [out + '/classes.jar'] + glob.glob(out + '/libs/*.jar'):
            if os.path.exists(jar):
                unpack_classes(jar, dest)
        if scope == 'main' and glob.glob(out + '/res/*/*'):
            for values in glob.glob(out + '/res/values*/*.xml'):
                text = open(values, encoding='utf-8').read()
                # aapt 1 reads no <id/> in values, and API 29 has no android:lStar.
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                fixed = fixed.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                if fixed != text:
                    open(values, 'w', encoding='utf-8').write(fixed)
            res_dirs.append(out + '/res')
            manifest = open(out + '/AndroidManifest.xml', encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

os.makedirs(T + '/generated-sources/r', exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res']
for res in res_dirs:
    command += ['-S', res]
command += ['-I', FRAMEWORK, '-J', T + '/generated-sources/r', '--extra-packages', ':'.join(packages),
            '-F', T + '/resources.ap_']
subprocess.run(command, check=True)

os.makedirs(T + '/classes/com/android/tools', exist_ok=True)
with open(T + '/classes/com/android/tools/test_config.properties', 'w') as config:
    config.write(f'android_resource_apk={os.path.abspath(T)}/resources.ap_\n'
                 f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                 'android_custom_package=com.belnorel.corinthianswallpaper\n')
