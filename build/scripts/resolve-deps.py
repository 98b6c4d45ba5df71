#!/usr/bin/env python3
"""Gradle-like resolver for build/android-deps: writes the flat dependency list of its pom.xml.

Maven cannot resolve the androidx graph itself (exact ranges that conflict, AAR dependencies
declared without a type, constraints on versions the registry does not serve). This script only
uses mvn to download POMs into the local repository, in batches, and resolves the graph itself:
- the highest requested version wins; androidx POM <dependencyManagement> entries (Gradle
  constraints) count as requests for artifacts that are in the graph;
- a version that is not served is bumped to the lowest served one at or above it (served = the
  versions in maven-metadata-*.xml, fetched by resolving a [0,) range of type pom); one above every
  served version falls back to the highest served one, and the script says so;
- the type (aar/jar) comes from each POM's <packaging>; test, provided, system and optional
  dependencies are skipped.
It rewrites the <dependencies> of build/android-deps/pom.xml: one entry per artifact, with its type
and an exclusion of */* so that Maven does no transitive work. Commit the result like a lock file
and rerun only when build/android-deps/roots.txt changes. A roots.txt line `!group:artifact` keeps that
artifact out of the whole graph, as a Gradle exclude on every configuration does.
An artifact whose parent or imported BOM is not served is left out and reported: Maven cannot read
its POM, even with the exclusion.
Usage: python3 build/scripts/resolve-deps.py        (WHY="g:a ..." also prints who asks for what)
"""
import os, re, subprocess, sys, tempfile, time
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
MODULE = os.path.join(HERE, '..', 'android-deps')
REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
JOBS = os.cpu_count() or 2
SKIP_SCOPES = {'test', 'provided', 'system', 'import'}
QUALIFIERS = {'dev': 0, 'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3,
              'rc': 4, 'cr': 4, 'snapshot': 5, '': 6, 'final': 6, 'ga': 6, 'release': 6, 'sp': 7}


def vkey(v):
    """Sort key close to Maven's ComparableVersion: numbers numerically, qualifiers ordered."""
    key = []
    for tok in re.findall(r'\d+|[a-zA-Z]+', v):
        if tok.isdigit():
            key.append((2, int(tok), ''))
        else:
            t = tok.lower()
            key.append((1, QUALIFIERS[t], '') if t in QUALIFIERS else (0, 0, t))
    while key and key[-1] == (1, 6, ''):
        key.pop()
    return key + [(1, 6, '')]  # a missing part ranks as a release: 1.0 > 1.0-alpha, < 1.0.1


def stable(v):
    return not re.search(r'(?i)(alpha|beta|rc|dev|snapshot|milestone|-m\d)', v)


def request(spec):
    """The version a spec asks for: itself, or a range's lower bound ([1.7.0], [1.7.0,1.7.0])."""
    spec = spec.strip()
    if spec[:1] in '[(':
        low, _, high = spec[1:-1].partition(',')
        return (low or high).strip()
    return spec


def pom_file(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, '%s-%s.pom' % (a, v))


class Missing(Exception):
    pass


_noted = set()


def note(msg):
    if msg not in _noted:
        _noted.add(msg)
        print('  note: ' + msg, file=sys.stderr)


def strip_ns(root):
    for el in root.iter():
        if isinstance(el.tag, str) and '}' in el.tag:
            el.tag = el.tag.split('}', 1)[1]
    return root


_raw = {}


def raw(g, a, v):
    k = (g, a, v)
    if k not in _raw:
        f = pom_file(g, a, v)
        if not os.path.exists(f):
            raise Missing(k)
        try:
            _raw[k] = strip_ns(ET.parse(f).getroot())
        except ET.ParseError as e:
            print('warning: unreadable POM %s: %s' % (f, e), file=sys.stderr)
            _raw[k] = ET.Element('project')
    return _raw[k]


def text(el, path, default=None):
    x = el.find(path)
    return x.text.strip() if x is not None and x.text else default


def dep_entries(parent_el):
    out = []
    for d in parent_el.findall('dependency') if parent_el is not None else []:
        out.append({k: text(d, k) for k in ('groupId', 'artifactId', 'version', 'scope', 'type',
                                            'classifier', 'optional')} |
                   {'exclusions': [(text(x, 'groupId'), text(x, 'artifactId'))
                                   for x in d.findall('exclusions/exclusion')]})
    return out


_models = {}


def model(g, a, v):
    """Effective POM, enough of it: packaging, dependencies, dependencyManagement, relocation."""
    k = (g, a, v)
    if k in _models:
        return _models[k]
    chain, cur = [], (g, a, v)
    while cur:
        el = raw(*cur)
        chain.append(el)
        p = el.find('parent')
        cur = (text(p, 'groupId'), text(p, 'artifactId'), text(p, 'version')) if p is not None else None
    props = {}
    for el in reversed(chain):
        for p in el.findall('properties/*'):
            if isinstance(p.tag, str):
                props[p.tag] = (p.text or '').strip()
    for name, val in (('groupId', g), ('artifactId', a), ('version', v)):
        for pre in ('project.', 'pom.', ''):
            props[pre + name] = val
    parent = chain[0].find('parent')
    if parent is not None:
        for name in ('groupId', 'artifactId', 'version'):
            props['project.parent.' + name] = props['parent.' + name] = text(parent, name)

    def interp(s, depth=0):
        if not s or '${' not in s or depth > 10:
            return s
        return interp(re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s), depth + 1)

    dm, own_dm = {}, {}
    for i, el in enumerate(reversed(chain)):
        for d in dep_entries(el.find('dependencyManagement/dependencies')):
            d = {x: interp(y) if isinstance(y, str) else y for x, y in d.items()}
            if d['scope'] == 'import':
                for ga, bv in model(d['groupId'], d['artifactId'], d['version'])['dm'].items():
                    dm.setdefault(ga, bv)
            else:
                dm[(d['groupId'], d['artifactId'])] = d['version']
                if i == len(chain) - 1:
                    own_dm[(d['groupId'], d['artifactId'])] = d['version']
    deps = {}
    for el in reversed(chain):
        for d in dep_entries(el.find('dependencies')):
            d = {x: interp(y) if isinstance(y, str) else y for x, y in d.items()}
            d['version'] = d['version'] or dm.get((d['groupId'], d['artifactId']))
            deps[(d['groupId'], d['artifactId'], d['classifier'])] = d
    reloc = chain[0].find('distributionManagement/relocation')
    if reloc is not None:
        reloc = (interp(text(reloc, 'groupId', g)), interp(text(reloc, 'artifactId', a)),
                 interp(text(reloc, 'version', v)))
    m = {'packaging': interp(text(chain[0], 'packaging', 'jar')), 'deps': list(deps.values()),
         'dm': dm, 'constraints': own_dm if g.startswith('androidx.') else {}, 'relocation': reloc}
    _models[k] = m
    return m


def fetch(coords):
    """Download the POMs (g, a, v) with mvn; v may be the range [0,) to get the served versions."""
    coords = sorted(set(coords))
    if not coords:
        return
    # one g:a per module and range/exact versions apart, so that no POM declares one twice
    groups = [[c for c in coords if (c[2] == '[0,)') == rng] for rng in (True, False)]
    chunks = [grp[i::JOBS] for grp in groups for i in range(JOBS) if grp[i::JOBS]]
    t0 = time.time()
    with tempfile.TemporaryDirectory() as tmp:
        head = ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>fetch</groupId><artifactId>%s</artifactId><version>1</version>'
                '<packaging>pom</packaging>')
        mods = []
        for i, chunk in enumerate(chunks):
            os.mkdir(os.path.join(tmp, 'm%d' % i))
            mods.append('<module>m%d</module>' % i)
            deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                           '<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*'
                           '</artifactId></exclusion></exclusions></dependency>' % c for c in chunk)
            with open(os.path.join(tmp, 'm%d' % i, 'pom.xml'), 'w') as f:
                f.write(head % ('m%d' % i) + '<dependencies>' + deps + '</dependencies></project>')
        with open(os.path.join(tmp, 'pom.xml'), 'w') as f:
            f.write(head % 'all' + '<modules>' + ''.join(mods) + '</modules></project>')
        with open(os.path.join(tmp, 'log'), 'w') as log:
            subprocess.run(['mvn', '-B', '-T', str(JOBS), '-fae', '-f', os.path.join(tmp, 'pom.xml'),
                            '-Dmaven.repo.local=' + REPO, 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'],
                           stdout=log, stderr=subprocess.STDOUT)
    print('  fetched %d POMs / version lists in %.0f s' % (len(coords), time.time() - t0), file=sys.stderr)


_served = {}


def served(g, a):
    if (g, a) not in _served:
        d, vs = os.path.join(REPO, *g.split('.'), a), []
        for f in os.listdir(d) if os.path.isdir(d) else []:
            if re.fullmatch(r'maven-metadata-(?!local).*\.xml', f):
                vs += [x.text.strip() for x in strip_ns(ET.parse(os.path.join(d, f)).getroot())
                       .findall('versioning/versions/version') if x.text]
        _served[(g, a)] = sorted(set(vs), key=vkey)
    return _served[(g, a)]


def bump(g, a, v):
    """v if served, else the lowest served version above it (a stable one if there is), else the
    highest served one (a downgrade, reported)."""
    vs = served(g, a)
    if not vs or v in vs:
        return v
    above = [x for x in vs if vkey(x) >= vkey(v)]
    return next((x for x in above if stable(x)), above[0] if above else vs[-1])


def read_roots(path):
    roots, excluded = [], set()
    for line in open(path):
        line = line.split('#', 1)[0].strip()
        if line.startswith('!'):
            excluded.add(tuple(line[1:].split(':')))
        elif line:
            p = line.split(':')
            roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else None))
    return roots, frozenset(excluded)


def resolve(roots, excluded=frozenset()):
    types = {(g, a): t for g, a, v, t in roots if t}
    selected, tried = {}, set()
    for rnd in range(1, 60):
        # walk the graph from the roots through the selected versions, collecting requests
        requests, constraints, missing, seen, why = {}, {}, set(), set(), {}
        queue = [((g, a), v, excluded, 'roots.txt') for g, a, v, t in roots]
        while queue:
            ga, v, excl, by = queue.pop()
            requests.setdefault(ga, set()).add(v)
            why.setdefault(ga, {})[by] = v
            if (ga, excl) in seen or ga not in selected:
                continue
            seen.add((ga, excl))
            try:
                m = model(*ga, selected[ga])
            except Missing as e:
                missing.add(e.args[0])
                continue
            if m['relocation']:
                queue.append((m['relocation'][:2], m['relocation'][2], excl, ga))
                continue
            for dga, dv in m['constraints'].items():
                if dv:
                    constraints.setdefault(dga, set()).add(request(dv))
                    why.setdefault(dga, {})[ga + (selected[ga], 'constraint')] = request(dv)
            for d in m['deps']:
                dga = (d['groupId'], d['artifactId'])
                if ((d['scope'] or 'compile') in SKIP_SCOPES or d['optional'] == 'true'
                        or {dga, (dga[0], '*'), ('*', '*')} & excl):
                    continue
                if d['version'] is None or d['classifier']:
                    note('%s:%s:%s skipped: no version or a classifier' % (ga + (selected[ga],)) + ' (%s:%s)' % dga)
                    continue
                queue.append((dga, request(d['version']), excl | frozenset(d['exclusions']), ga + (selected[ga],)))
        # pick versions (bumping unserved ones); fetch what is not known yet
        fetch_list, new_sel = {c for c in missing if c not in tried}, {}
        for ga, vs in requests.items():
            v = max(vs | constraints.get(ga, set()), key=vkey)
            if not os.path.exists(pom_file(*ga, v)):
                v = bump(*ga, v)
                if not os.path.exists(pom_file(*ga, v)):
                    if ga + (v,) not in tried:
                        fetch_list.add(ga + (v,))
                    elif not served(*ga) and ga + ('[0,)',) not in tried:
                        fetch_list.add(ga + ('[0,)',))
            new_sel[ga] = v
        changed, selected = new_sel != selected, new_sel
        print('round %d: %d artifacts, %d to fetch' % (rnd, len(selected), len(fetch_list)), file=sys.stderr)
        if not fetch_list and not changed:
            break
        fetch(fetch_list)
        tried |= fetch_list
        _served.clear()
    for ga in os.environ.get('WHY', '').split():
        print('%s requested by %s' % (ga, why.get(tuple(ga.split(':')))), file=sys.stderr)
    wanted = {ga: max(vs | constraints.get(ga, set()), key=vkey) for ga, vs in requests.items()}
    out, unresolved = [], []
    for ga, v in sorted(selected.items()):
        try:
            m = model(*ga, v)
        except Missing as e:  # Maven too fails on an artifact whose parent or imported BOM is missing
            unresolved.append('%s:%s:%s (no POM %s:%s:%s)' % (ga + (v,) + e.args[0]))
            continue
        if v != wanted[ga]:
            print('%s %s:%s %s -> %s' % (('bumped' if vkey(v) > vkey(wanted[ga]) else 'DOWNGRADED',)
                                         + ga + (wanted[ga], v)))
        if m['relocation']:
            continue
        t = types.get(ga) or ('aar' if m['packaging'] == 'aar' else 'pom' if m['packaging'] == 'pom' else 'jar')
        if t != 'pom':
            out.append(ga + (v, t))
    return out, unresolved


def main():
    t0 = time.time()
    out, unresolved = resolve(*read_roots(os.path.join(MODULE, 'roots.txt')))
    lines = ''.join('      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                    '<type>%s</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                    '</exclusion></exclusions></dependency>\n' % d for d in out)
    pom = os.path.join(MODULE, 'pom.xml')
    src = open(pom).read()
    src = re.sub(r'(?s)(\n  <dependencies>\n).*?(  </dependencies>)',
                 lambda m: m.group(1) + lines + m.group(2), src, count=1)
    open(pom, 'w').write(src)
    aars = sum(1 for d in out if d[3] == 'aar')
    print('%d artifacts (%d aar, %d jar) in %.0f s' % (len(out), aars, len(out) - aars, time.time() - t0))
    for u in unresolved:
        print('UNRESOLVED ' + u)
    return 1 if unresolved else 0


if __name__ == '__main__':
    sys.exit(main())
