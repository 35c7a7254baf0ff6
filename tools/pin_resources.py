#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and ids.xml) so that every resource defined in src/main/res that
the first commit's decompiled R tables (R.java, R$type.java) name keeps the id they record, and so that the
numeric ids that the code uses as literals (tools/literal-ids.txt: "type name 0x7f...") keep theirs.
Run after adding resources: python3 tools/pin_resources.py"""
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')


def tables():
    ids = {}
    paths = []
    for d, _, files in os.walk(JAVA):
        paths += [(d, f) for f in files]
    # the app's own table first: where the tables of older builds disagree, its value wins
    paths.sort(key=lambda p: ('com/game/aggregation/carousel' not in p[0], p))
    if True:
        for d, f in paths:
            m = re.fullmatch(r'R(?:\$(\w+))?\.java', f)
            if not m:
                continue
            text = open(os.path.join(d, f), encoding='utf-8').read()
            rtype = m.group(1)
            for cls in re.finditer(r'class (\w+) \{(.*?)\n    \}', text, re.S) if not rtype else [None]:
                body = cls.group(2) if cls else text
                t = cls.group(1) if cls else rtype
                for n, v in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|-?\d+);', body):
                    ids.setdefault((t, n), int(v, 0))
    literal = os.path.join(ROOT, 'tools/literal-ids.txt')
    if os.path.exists(literal):
        for line in open(literal):
            parts = line.split()
            if len(parts) == 3 and not line.startswith('#'):
                ids[(parts[0], parts[1])] = int(parts[2], 16)
    return ids


def defined():
    found, layout_ids, value_ids = set(), set(), set()
    for sub in sorted(os.listdir(RES)):
        t = sub.split('-')[0]
        for f in sorted(os.listdir(os.path.join(RES, sub))):
            if f in ('public.xml', 'ids.xml'):
                continue
            path = os.path.join(RES, sub, f)
            text = open(path, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
            if t == 'values':
                for tag, n in re.findall(r'<(string|color|dimen|style|bool|integer|string-array|integer-array|array|attr|plurals|declare-styleable)\s[^>]*?name="([^"]+)"', text):
                    tag = {'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals'}.get(tag, tag)
                    if tag == 'declare-styleable':
                        continue
                    found.add((tag, n))
                for n in re.findall(r'<item\s[^>]*?type="id"[^>]*?name="([^"]+)"|<item\s[^>]*?name="([^"]+)"[^>]*?type="id"', text):
                    value_ids.add(n[0] or n[1])
                for tag, n in re.findall(r'<item\s[^>]*?type="(\w+)"[^>]*?name="([^"]+)"', text):
                    if tag != 'id':
                        found.add((tag, n))
            else:
                found.add((t, f.split('.')[0]))
            layout_ids.update(re.findall(r'@\+id/(\w+)', text))
    for n in layout_ids | value_ids:
        found.add(('id', n))
    return found, value_ids


def main():
    ids = tables()
    found, value_ids = defined()
    public, new_ids, seen = [], [], {}
    # attrs stay unpinned: Debian's aapt wants attr as the first type ("First type is not attr!")
    wanted = [(t, n, ids[(t, n.replace('.', '_'))]) for t, n in sorted(found)
              if t != 'attr' and (t, n.replace('.', '_')) in ids]
    type_byte = {}
    for t, _, v in wanted:  # one type id per type: the one most pinned values give
        type_byte.setdefault(t, []).append((v >> 16) & 0xff)
    type_byte = {t: max(set(b), key=b.count) for t, b in type_byte.items()}
    for t, n, v in wanted:
        if (v >> 16) & 0xff != type_byte[t]:
            print('skip %s/%s: 0x%08x is not of type 0x%02x' % (t, n, v, type_byte[t]), file=sys.stderr)
            continue
        if v in seen:
            print('skip %s/%s: 0x%08x already taken by %s' % (t, n, v, seen[v]), file=sys.stderr)
            continue
        seen[v] = '%s/%s' % (t, n)
        public.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, n, v & 0xffffffff))
        if t == 'id' and n not in value_ids:
            new_ids.append('    <item type="id" name="%s" />' % n)
    head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin_resources.py -->\n<resources>\n'
    with open(os.path.join(RES, 'values/public.xml'), 'w') as out:
        out.write(head + '\n'.join(public) + '\n</resources>\n')
    with open(os.path.join(RES, 'values/ids.xml'), 'w') as out:
        out.write(head + '\n'.join(new_ids) + '\n</resources>\n')
    print('%d pinned' % len(public))


main()
