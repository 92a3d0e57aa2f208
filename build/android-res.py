#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AAR libraries that
maven-dependency-plugin copied to target/aars, puts their classes into
target/classes (test-only ones into target/test-classes), copies their res/ with
the edits Debian's aapt (v1) needs, and links the app's resources with them into
target/resources.ap_ and R.java (target/generated-sources/r). It also writes the
Robolectric test_config.properties that points at those files."""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
work = os.path.join(target, "aar-res")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
framework = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("monitor-", "espresso-")

shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(work); os.makedirs(gen); os.makedirs(classes, exist_ok=True); os.makedirs(test_classes, exist_ok=True)


def fix_values(text, name):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = "\n".join(l for l in text.split("\n") if "<macro" not in l)
    if name.startswith("core-1"):
        text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')

    def dedupe(m):
        seen = set()

        def attr(a):
            n = re.search(r'name="(android:[^"]+)"', a.group(0))
            if not n:
                return a.group(0)
            if n.group(1) in seen:
                return ""
            seen.add(n.group(1))
            return re.sub(r'\s+format="[^"]*"', "", a.group(0))
        return re.sub(r"<attr\b[^>]*?/>", attr, m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)


res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(aars, "*.aar"))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        if "classes.jar" in z.namelist():
            dest = test_classes if name.startswith(TEST_ONLY) else classes
            with z.open("classes.jar") as j, zipfile.ZipFile(j) as cj:
                for e in cj.namelist():
                    if e.endswith(".class"):
                        cj.extract(e, dest)
        manifest = z.read("AndroidManifest.xml").decode()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not entries:
            continue
        root = os.path.join(work, name)
        for e in entries:
            z.extract(e, root)
    res = os.path.join(root, "res")
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(f))
        with open(f, encoding="utf-8") as fh:
            text = fh.read()
        if folder.startswith("values"):
            text = fix_values(text, name)
        elif folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        with open(f, "w", encoding="utf-8") as fh:
            fh.write(text)
    res_dirs.append(res)

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
       "-S", os.path.join(base, "src/main/res")]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-I", framework, "-J", gen, "-F", apk,
        "--extra-packages", ":".join(p for p in dict.fromkeys(packages) if p != "com.solderex.needlyadmin")]
r = subprocess.run(cmd)
if r.returncode:
    sys.exit(r.returncode)
# The app's R leaves its package folder, so that the pom's exclude of the first commit's R.java
# (same relative path) doesn't drop it too; javac takes it over that copy.
os.makedirs(os.path.join(gen, "app"))
os.rename(os.path.join(gen, "com", "solderex", "needlyadmin", "R.java"), os.path.join(gen, "app", "R.java"))

assets = os.path.join(target, "assets")
os.makedirs(assets, exist_ok=True)
cfg = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
    fh.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
             "android_custom_package=com.solderex.needlyadmin\n"
             % (apk, os.path.join(base, "src/main/AndroidManifest.xml"), assets))
