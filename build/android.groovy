// Android build step for plain Maven (run by gmavenplus in the initialize phase):
// 1. unpacks every AAR and puts its classes.jar on the Maven class paths;
// 2. copies the libraries' res/ and rewrites what Debian's aapt v1 can't read;
// 3. merges the library manifests into the app manifest and runs one `aapt package`;
// 4. writes the app's and each library's R class, and Robolectric's test_config.properties;
// 5. adds stubs/ and the generated R as source roots, leaving out the sources listed in android.excludes.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = project.properties['android.package']
def framework = project.properties['android.framework']
def aarRoot = new File(target, 'aar')
def aaptDir = new File(target, 'aapt')
def genR = new File(target, 'generated-sources/aapt-r')
def ANDROID_NS = 'http://schemas.android.com/apk/res/android'

// ---- 1. AARs -> class path -------------------------------------------------------------------
def aars = []   // [dir, artifact] in declaration order
def declared = project.dependencies.collect { "${it.groupId}:${it.artifactId}".toString() }
def artifacts = project.artifacts.toList().sort { a ->
    def i = declared.indexOf("${a.groupId}:${a.artifactId}".toString()); i < 0 ? 10000 : i
}
artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    def marker = new File(dir, '.unpacked')
    def source = a.file
    if (source.name.endsWith('.aar')) {
        if (!marker.exists() || marker.text != source.absolutePath) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(source).withCloseable { zip ->
                zip.entries().each { e ->
                    def out = new File(dir, e.name)
                    if (e.directory) { out.mkdirs(); return }
                    out.parentFile.mkdirs()
                    out.withOutputStream { os -> os << zip.getInputStream(e) }
                }
            }
            def libs = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
            def classes = new File(dir, 'classes.jar')
            if (!classes.exists()) {
                new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
            }
            if (libs) {
                def merged = new File(dir, 'classes-with-libs.jar')
                def seen = new HashSet()
                new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
                    ([classes] + libs).each { jar ->
                        new ZipFile(jar).withCloseable { zip ->
                            zip.entries().each { e ->
                                if (e.directory || !seen.add(e.name)) return
                                zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
                                zos << zip.getInputStream(e)
                                zos.closeEntry()
                            }
                        }
                    }
                }
            }
            marker.text = source.absolutePath
        }
        def merged = new File(dir, 'classes-with-libs.jar')
        a.file = merged.exists() ? merged : new File(dir, 'classes.jar')
        def handler = new DefaultArtifactHandler('aar')
        handler.addedToClasspath = true
        handler.extension = 'jar'
        handler.language = 'java'
        a.artifactHandler = handler
    }
    aars << [dir, a]
}

// ---- 2. Library resources, rewritten for aapt v1 -----------------------------------------------
def resOut = new File(aaptDir, 'res'); resOut.deleteDir(); resOut.mkdirs()
def assetsOut = new File(aaptDir, 'assets'); assetsOut.deleteDir(); assetsOut.mkdirs()
def macros = [:]
def libResDirs = []
aars.eachWithIndex { entry, i ->
    def (dir, a) = entry
    def res = new File(dir, 'res')
    def assets = new File(dir, 'assets')
    if (assets.isDirectory()) {
        assets.eachFileRecurse { f ->
            if (f.isFile()) {
                def out = new File(assetsOut, assets.toPath().relativize(f.toPath()).toString())
                out.parentFile.mkdirs(); out.bytes = f.bytes
            }
        }
    }
    if (!res.isDirectory() || !res.list()) return
    def out = new File(resOut, String.format('%03d-%s', i, a.artifactId))
    res.eachDir { d ->
        def v = (d.name =~ /-v(\d+)(-|$)/)
        if (v.find() && (v.group(1) as int) >= 30) return
        d.eachFile { f ->
            def o = new File(out, "${d.name}/${f.name}")
            o.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def text = f.getText('UTF-8')
                if (d.name.startsWith('values')) {
                    (text =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
                }
                o.setText(text, 'UTF-8')
            } else {
                o.bytes = f.bytes
            }
        }
    }
    libResDirs << out
}
def forwardIds = new TreeSet()
libResDirs.each { out ->
    out.eachFileRecurse { f ->
        if (!f.isFile() || !f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def orig = text
        if (f.parentFile.name.startsWith('values')) {
            text = text.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            text = text.replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
            text = text.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
            text = text.replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
        } else {
            text = text.replaceAll(/\s+android:lStar="[^"]*"/, '')
        }
        text = text.replaceAll(/@macro\/([A-Za-z0-9_]+)/) { all, name -> macros[name] ?: all }
        (text =~ /@\+id\/([A-Za-z0-9_]+)/).each { m -> forwardIds << m[1] }
        if (text != orig) f.setText(text, 'UTF-8')
    }
}
def appRes = new File(base, 'src/main/res')
if (appRes.isDirectory()) {
    appRes.eachFileRecurse { f ->
        if (f.isFile() && f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_]+)/).each { m -> forwardIds << m[1] }
    }
}
def idsDir = new File(aaptDir, 'app-ids/values'); idsDir.deleteDir(); idsDir.mkdirs()
new File(idsDir, 'aapt1-forward-ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        forwardIds.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')

// ---- 3. Manifest merge + aapt ----------------------------------------------------------------
def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def appManifestFile = new File(base, 'src/main/AndroidManifest.xml')
def doc = dbf.newDocumentBuilder().parse(appManifestFile)
def root = doc.documentElement
def application = root.getElementsByTagName('application').item(0)
def nameOf = { Element e -> e.getAttributeNS(ANDROID_NS, 'name') }
def children = { Element parent, String tag -> (0..<parent.childNodes.length).collect { parent.childNodes.item(it) }.findAll { it instanceof Element && it.tagName == tag } }
def stripTools
stripTools = { Element e ->
    (0..<e.attributes.length).collect { e.attributes.item(it) }.findAll { it.namespaceURI == 'http://schemas.android.com/tools' || it.name == 'xmlns:tools' }.each { e.removeAttributeNode(it) }
    (0..<e.childNodes.length).collect { e.childNodes.item(it) }.findAll { it instanceof Element }.each { stripTools(it) }
}
aars.each { entry ->
    def (dir, a) = entry
    def mf = new File(dir, 'AndroidManifest.xml')
    if (!mf.exists()) return
    def text = mf.getText('UTF-8').replace('${applicationId}', appPackage)
    def lib = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes('UTF-8'))).documentElement
    ['uses-permission', 'permission', 'uses-feature'].each { tag ->
        children(lib, tag).each { e ->
            if (!children(root, tag).any { nameOf(it) == nameOf(e) }) {
                def n = doc.importNode(e, true); stripTools(n); root.insertBefore(n, application)
            }
        }
    }
    def libApp = children(lib, 'application')[0]
    if (libApp == null || application == null) return
    (0..<libApp.childNodes.length).collect { libApp.childNodes.item(it) }.findAll { it instanceof Element }.each { e ->
        def existing = children(application, e.tagName).find { nameOf(it) == nameOf(e) }
        if (existing == null) {
            def n = doc.importNode(e, true); stripTools(n); application.appendChild(n)
        } else {
            children(e, 'meta-data').each { md ->
                if (!children(existing, 'meta-data').any { nameOf(it) == nameOf(md) }) {
                    def n = doc.importNode(md, true); stripTools(n); existing.appendChild(n)
                }
            }
        }
    }
}
aaptDir.mkdirs()
def mergedManifest = new File(aaptDir, 'AndroidManifest.xml')
def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(mergedManifest))

genR.deleteDir(); genR.mkdirs()
def apk = new File(aaptDir, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', mergedManifest.path, '-I', framework, '-F', apk.path, '-J', genR.path,
           '--output-text-symbols', aaptDir.path, '-A', assetsOut.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
cmd += ['-S', idsDir.parentFile.path]
libResDirs.each { cmd += ['-S', it.path] }
new File(aaptDir, 'aapt-command.txt').text = cmd.join(' ')
def proc = cmd.execute()
def errText = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), errText)
if (proc.waitFor() != 0) {
    log.error(errText.toString())
    throw new RuntimeException('aapt failed (see the errors above)')
}

// ---- 4. Library R classes from the app's R.txt ------------------------------------------------
def appSymbols = [:]
new File(aaptDir, 'R.txt').eachLine { line ->
    def m = (line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
    if (m.matches()) appSymbols["${m.group(2)}/${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
aars.each { entry ->
    def (dir, a) = entry
    def rtxt = new File(dir, 'R.txt')
    def mf = new File(dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || rtxt.length() == 0 || !mf.exists()) return
    def pkg = (mf.getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
    if (pkg == appPackage) return
    def types = new TreeMap()
    rtxt.eachLine { line ->
        def m = (line =~ /^(int(?:\[\])?) (\w+) (\w+) /)
        if (!m.find()) return
        def sym = appSymbols["${m.group(2)}/${m.group(3)}".toString()]
        if (sym == null) return
        types.computeIfAbsent(m.group(2)) { new TreeMap() }[m.group(3)] = sym
    }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { type, syms ->
        sb << "    public static final class ${type} {\n"
        syms.each { name, sym -> sb << "        public static final ${sym[0]} ${name} = ${sym[1]};\n" }
        sb << "    }\n"
    }
    sb << "}\n"
    def out = new File(genR, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs(); out.text = sb.toString()
}

// ---- 5. Robolectric config and source roots ----------------------------------------------------
def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${mergedManifest.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=${appPackage}\n"

def excludes = (project.properties['android.excludes'] ?: '').split(/\s+/).findAll { it }.toSet()
def mainJava = new File(base, 'src/main/java')
if (excludes) {
    def filtered = new File(target, 'filtered-src'); filtered.deleteDir(); filtered.mkdirs()
    mainJava.eachFileRecurse { f ->
        if (!f.isFile()) return
        def rel = mainJava.toPath().relativize(f.toPath()).toString()
        if (excludes.contains(rel)) return
        def o = new File(filtered, rel); o.parentFile.mkdirs(); o.bytes = f.bytes
    }
    project.compileSourceRoots.remove(mainJava.absolutePath)
    project.addCompileSourceRoot(filtered.absolutePath)
}
project.addCompileSourceRoot(genR.absolutePath)
project.addCompileSourceRoot(new File(base, 'stubs').absolutePath)
